/*
 * Converts between CommunicationMode and the low two bits of a file option byte;
 * FileSettings.toByteArray uses the mode-to-bits direction when it writes the option byte.
 */
package com.ralvelor.nfclib.desfire;

/** Maps the communication bits (1..0) of a file option byte to the MIFARE Prime mode. */
class MFPCardHelper {

    private MFPCardHelper() {
    }

    static MFPCard.CommunicationMode getCommunicationModeForFile(byte fileOption) {
        // Higher bits are masked off, so 0x31 reads as 1 (MAC) and 0x43 as 3 (Encrypted); the
        // value 2 has no mode of its own and falls to Plain, as 0 does.
        switch (fileOption & 3) {
            case 1:
                return MFPCard.CommunicationMode.MAC;
            case 3:
                return MFPCard.CommunicationMode.Encrypted;
            default:
                return MFPCard.CommunicationMode.Plain;
        }
    }

    /** The inverse: the file option bits of a mode. */
    static byte getFileOptionBits(MFPCard.CommunicationMode mode) {
        // Plain and every other value, null included, give 0.
        return mode == MFPCard.CommunicationMode.MAC ? (byte) 1 : mode == MFPCard.CommunicationMode.Encrypted ? (byte) 3 : 0;
    }
}
