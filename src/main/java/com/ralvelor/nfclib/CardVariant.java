/*
 * Three plain constants, with no fields or methods.
 */
package com.ralvelor.nfclib;

/** The DESFire generation the factory probes a card with. */
public enum CardVariant {
    EV1, EV2, EV2_COMPATIBLE
}
