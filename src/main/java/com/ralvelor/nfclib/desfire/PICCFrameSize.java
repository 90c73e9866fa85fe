/*
 * Each constant holds a frame size in bytes, and getFrameDataSize gives the part of it left for
 * data.
 */
package com.ralvelor.nfclib.desfire;

/** Largest frame the card accepts (ISO/IEC 14443-4 FSC); longer commands are chained. */
public enum PICCFrameSize {
    PICC_FRAME_SIZE_64(64), PICC_FRAME_SIZE_128(128), PICC_FRAME_SIZE_256(256);

    private final int size;

    PICCFrameSize(int size) {
        this.size = size;
    }

    /** Bytes of a command frame: the frame size less the ISO/IEC 14443-4 prologue and CRC. */
    int getFrameDataSize() {
        // Four bytes are taken off, so 64 leaves 60 and 256 leaves 252.
        return size - 4;
    }
}
