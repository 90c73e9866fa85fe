package com.ralvelor.nfclib;

/** An ISO/IEC 7816-4 status word (SW1, SW2), usable as a map key. */
public final class f_2 {

    private final byte sw1;
    private final byte sw2;

    public f_2(byte sw1, byte sw2) {
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    public byte a() {
        return sw1;
    }

    public byte b() {
        return sw2;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).sw1 == sw1 && ((f_2) other).sw2 == sw2;
    }

    @Override
    public int hashCode() {
        return (sw1 & 0xFF) << 8 | (sw2 & 0xFF);
    }
}
