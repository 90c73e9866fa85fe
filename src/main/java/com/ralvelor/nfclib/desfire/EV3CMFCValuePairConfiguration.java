/*
 * Wraps the encoded bytes, copying them on entry and on every read so outside changes never reach
 * the stored array.
 */
package com.ralvelor.nfclib.desfire;

/** One MIFARE Classic value-pair configuration of RestrictMFCUpdate, as its encoded bytes. */
public class EV3CMFCValuePairConfiguration {

    private final byte[] valuePair;

    public EV3CMFCValuePairConfiguration(byte[] valuePair) {
        this.valuePair = valuePair.clone();
    }

    public byte[] getValuePair() {
        return valuePair.clone();
    }
}
