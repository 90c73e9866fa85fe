/*
 * Groups the small enums shared by the card classes; they hold no data or behaviour, and other
 * code maps them to wire values explicitly instead of through ordinal().
 */
package com.ralvelor.nfclib.desfire;

/** Types shared by the MIFARE Prime cards (DESFire Light, NTAG 424 DNA). */
public interface MFPCard {

    /** APDU length form a command is built in. */
    enum APDUFormat {
        Short, Extended
    }

    /** Secure messaging of a command or response: plain, MACed or fully encrypted. */
    enum CommunicationMode {
        /**
         * Ordinals are not the file option bits: Encrypted has ordinal 2, but MFPCardHelper turns
         * it into 3.
         */
        Plain, MAC, Encrypted
    }

    /** Authentication state of the secure-messaging session. */
    enum AuthState {
        NoAuth, AESAuthMode, LRPAuthMode, Unknown
    }

    /** Key type of a transaction MAC key. */
    enum KeyType {
        AES, Unknown
    }

    /** Hardware configuration of SetConfiguration option 0B. */
    enum HardwareOption {
        StandardBackModulation, StrongBackModulation
    }

    /** Random ID configuration of SetConfiguration option 00. */
    enum RandomIDType {
        ISOCompliantRandomID, LegacyRandomID
    }
}
