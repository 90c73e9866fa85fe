/*
 * Extends the EV1 card with EV2 authentication, transaction-MAC commits, ISO file and virtual-card
 * selection, and reads and writes of data, value and record files.
 */
package com.ralvelor.nfclib.desfire;

import interfaces.IReader;
import interfaces.KeyData;

/** A MIFARE DESFire EV2 card: EV2 authentication and secure messaging, transaction MAC, ISO select. */
public interface IDESFireEV2 extends IDESFireEV1 {

    /** AuthenticateEV2First (71) with an AES key; {@code pcdCapabilities} are the PCDcap2 bytes (may be empty). */
    void authenticateEV2First(int keyNumber, KeyData key, byte[] pcdCapabilities);

    /** CommitTransaction (C7) with option 01: returns TMC (4 bytes) and TMV (8 bytes). */
    byte[] commitAndGetTransactionMac();

    /** CommitReaderID (C8): registers the 16-byte TMRI and returns the encrypted previous reader ID. */
    byte[] commitReaderId(byte[] readerId);

    /** ISO SELECT FILE (00 A4) by file identifier or DF name; returns the FCI when asked for. */
    byte[] isoSelectFile(boolean selectByName, byte selectionControl, boolean returnFci, byte[] fileIdentifier);

    byte[] readData(int fileNumber, int offset, int length);

    void writeData(int fileNumber, int offset, byte[] data);

    /** GetValue (6C) of a value file. */
    int getValue(int fileNumber);

    /** LimitedCredit (1C) of a value file. */
    void limitedCredit(int fileNumber, int value);

    /**
     * numberOfRecords counts records, whereas readData takes a length.
     */
    byte[] readRecords(int fileNumber, int offset, int numberOfRecords);

    /**
     * Unlike writeData, this method takes the communication type of the write as an argument.
     */
    void writeRecord(int fileNumber, int offset, byte[] data, CommunicationType communicationType);

    /** Selects a virtual card and runs the proximity-free ISO SelectVC path; returns the card's answer. */
    byte[] selectVirtualCard(byte[] vcuid, KeyData encKey, KeyData macKey);

    /**
     * Redeclares the EV1 method with the same return type, so nothing changes for callers.
     */
    @Override
    IReader getReader();
}
