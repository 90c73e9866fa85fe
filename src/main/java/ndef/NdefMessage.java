/*
 * Clones the bytes on the way in and on the way out, so neither the caller nor the holder can
 * change the other's array.
 */
package ndef;

/** An NDEF message as the bytes of its records (the content of an NDEF file without the length). */
public class NdefMessage {

    private final byte[] bytes;

    public NdefMessage(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
