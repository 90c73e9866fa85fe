/*
 * Lists the two compatibility states a caller can meet: unlocked and killed.
 */
package com.ralvelor.nfclib.desfire;

/** MIFARE Classic compatibility state of a DESFire EV3C card. */
public enum EV3CMFCState {
    Unlocked, Killed
}
