/*
 * Declares the operations of an EV1 card, from GetVersion and authentication to NDEF access and
 * Type 4 formatting. It also holds the enums that select secure messaging, framing and
 * authentication; setCommandSet picks native or ISO-wrapped framing.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;

import interfaces.IReader;
import interfaces.KeyData;
import ndef.NdefMessage;
import support.SessionKey;

/** A MIFARE DESFire EV1 card. */
public interface IDESFireEV1 {

    /** Secure messaging of a command or response. */
    enum CommunicationType {
        Plain, MACed, Enciphered;

        /** From bits 1..0 of a file option byte: 0 plain, 1 MACed, 3 enciphered. */
        public static CommunicationType get(byte fileOption) {
            // Only bits 1..0 count, so 0x23 gives 3 and Enciphered, while the value 2 falls to the
            // default and gives Plain.
            switch (fileOption & 3) {
                case 1:
                    return MACed;
                case 3:
                    return Enciphered;
                default:
                    return Plain;
            }
        }

        /** The file option bits of this mode. */
        public byte getValue() {
            // This is the inverse of get for the three modes (Plain 0, MACed 1, Enciphered 3), so
            // get(getValue()) returns the same constant.
            return this == MACed ? (byte) 1 : this == Enciphered ? (byte) 3 : 0;
        }
    }

    /** Framing of the commands: native DESFire frames or ISO/IEC 7816-4 wrapped ones (CLA 90). */
    enum CommandSet {
        Native, ISO
    }

    /** EV1 authentication: legacy DES/2K3DES (0A), ISO 3DES (1A) or AES (AA). */
    enum AuthType {
        Native, ISO, AES
    }

    /** GetVersion (60): the 28 bytes of hardware, software and production data. */
    byte[] getVersion();

    IReader getReader();

    void setCommandSet(CommandSet commandSet);

    /** Authenticates with {@code key}; its reader challenge, if set, replaces the random one. */
    void authenticate(int keyNumber, AuthType authType, KeyType keyType, SessionKey key);

    NdefMessage readNDEF();

    void writeNDEF(NdefMessage ndef);

    void formatT4T(int mode);

    void formatT4T(int mode, KeyData key, byte[] capabilityContainer);

    byte[] getUID();

    boolean isNXP();

    CardType getType();

    byte[] getManufacturerUID();

    int getTotalMemory();

    String getDeliveryType();

    boolean isT4T();
}
