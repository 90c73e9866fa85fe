package com.ralvelor.nfclib.desfire;

/** The NTAG 424 DNA TagTamper tag: NTAG 424 DNA plus the tamper status in the SDM mirror. */
public interface INTAG424DNATT extends INTAG424DNA {

    /** Reads and parses the settings of a file (command F5). */
    NTAG424DNATTFileSettings getNTAG424DNATTFileSettings(int fileNumber);

    /** Reads the SDM read counter of a file, with the access rights read from the card first. */
    byte[] getFileCounters(int fileNumber);
}
