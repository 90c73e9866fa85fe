/*
 * Adds the file-settings commands F5 and 5F to the DESFire Light interface, with enums for file
 * communication mode and file type.
 */
package com.ralvelor.nfclib.desfire;

/** The NTAG 413 DNA tag. */
public interface INTag413DNA extends IDESFireLight {

    /** Communication mode of a file (bits 1..0 of the file option). */
    enum CommunicationMode {
        Plain(0), MACed(1), FULL(3);

        private final byte value;

        CommunicationMode(int value) {
            // The int is narrowed to a byte; the values 0, 1 and 3 match
            // CommunicationType.getValue for the same modes.
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    /** File type. */
    enum FileType {
        StandardData, UNKNOWN
    }

    /** Reads and parses the settings of a file (command F5). */
    NTag413DNAFileSettings getNTag413DNAFileSettings(int fileNumber);

    /** Changes the settings of a file (command 5F). */
    void changeNTag413DNAFileSettings(int fileNumber, NTag413DNAFileSettings settings);
}
