package com.ralvelor.nfclib;

/** Derives a card-specific key from a master key (passed to the DESFire EV3 application calls). */
public interface KeyDiversifier {
}
