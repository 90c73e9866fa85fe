/*
 * Plain constants; DESFireEV1 reports CardType.DESFireEV1 as its type.
 */
package com.ralvelor.nfclib;

/** The card product a card object stands for. */
public enum CardType {
    DESFireEV1, DESFireEV2, DESFireEV3, DESFireEV3C, DESFireLight, NTAG424DNA, NTAG424DNATagTamper, NTag413DNA,
    MIFAREIdentity, DEFAULT
}
