/*
 * Plain constants; DESFireEV1.changeKey compares AES128 and THREE_KEY_THREEDES to flag keys at
 * PICC level.
 */
package com.ralvelor.nfclib;

/** Cipher of a DESFire key (bits 7..6 of the application key settings: 00, 01, 10). */
public enum KeyType {
    UNKNOWN, DES, TWO_KEY_THREEDES, THREE_KEY_THREEDES, AES128
}
