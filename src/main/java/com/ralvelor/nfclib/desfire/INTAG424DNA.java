package com.ralvelor.nfclib.desfire;

/** The NTAG 424 DNA tag: the MIFARE Prime command set with Secure Dynamic Messaging (SUN). */
public interface INTAG424DNA extends IDESFireLight {

    /**
     * Reads the SDM read counter of a file (command F6): 3 bytes SDMReadCtr, 2 bytes reserved. The
     * settings tell which SDM access rights, and so which communication mode, apply.
     */
    byte[] getFileCounters(int fileNumber, NTAG424DNAFileSettings fileSettings);

    /**
     * Checks the SDM MAC of a SUN message in AES mode. {@code piccData} is the decrypted UID (and
     * {@code readCounter} the counter as the URL shows it, most significant byte first); the MAC is
     * computed over {@code macInput} with the session key derived from {@code key}.
     */
    boolean verifySUNMessageAESMode(byte[] macInput, byte[] piccData, byte[] readCounter, byte[] key, byte[] mac);

    /** The same check in LRP mode. */
    boolean verifySUNMessageLRPMode(byte[] macInput, byte[] piccData, byte[] readCounter, byte[] key, byte[] mac);
}
