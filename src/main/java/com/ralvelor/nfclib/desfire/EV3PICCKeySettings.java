/*
 * Keeps the single settings byte as given and returns it in a new one-byte array on each
 * toByteArray call.
 */
package com.ralvelor.nfclib.desfire;

/** PICC master key settings of a DESFire EV3 card (the first byte of GetKeySettings at PICC level). */
public class EV3PICCKeySettings extends EV1KeySettings {

    private final byte settings;

    public EV3PICCKeySettings(byte settings) {
        this.settings = settings;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{settings};
    }
}
