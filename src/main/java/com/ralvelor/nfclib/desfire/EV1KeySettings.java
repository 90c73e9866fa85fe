/*
 * Subclasses supply the encoded settings bytes through toByteArray.
 */
package com.ralvelor.nfclib.desfire;

/** Key settings of a DESFire PICC or application, as GetKeySettings returns and ChangeKeySettings takes them. */
public abstract class EV1KeySettings {

    public abstract byte[] toByteArray();
}
