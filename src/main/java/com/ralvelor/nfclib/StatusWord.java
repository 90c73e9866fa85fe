/*
 * A value object whose equality and hash both come from the two status bytes, so equal words
 * always hash alike.
 */
package com.ralvelor.nfclib;

/** An ISO/IEC 7816-4 status word (SW1, SW2), usable as a map key. */
public final class StatusWord {

    private final byte sw1;
    private final byte sw2;

    public StatusWord(byte sw1, byte sw2) {
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    public byte sw1() {
        return sw1;
    }

    public byte sw2() {
        return sw2;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusWord && ((StatusWord) other).sw1 == sw1 && ((StatusWord) other).sw2 == sw2;
    }

    @Override
    public int hashCode() {
        // Masking with 0xFF stops sign extension, so 91 00 hashes to 0x9100 (37120) rather than a
        // negative number, and no two distinct words share a hash.
        return (sw1 & 0xFF) << 8 | (sw2 & 0xFF);
    }
}
