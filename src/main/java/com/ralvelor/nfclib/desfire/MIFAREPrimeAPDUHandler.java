/*
 * The shared instance INS sends a command's bytes to the reader and parses the raw answer;
 * setAPDUHandler has to run first, because transceive on a null reader throws
 * NullPointerException.
 */
package com.ralvelor.nfclib.desfire;

import interfaces.IReader;

/**
 * The hardware boundary of the MIFARE Prime stack: serialises a command APDU, hands it to the
 * reader and parses the answer (data, SW1, SW2).
 */
class MIFAREPrimeAPDUHandler implements IMIFAREPrimeAPDUHandler {

    static final MIFAREPrimeAPDUHandler INS = new MIFAREPrimeAPDUHandler();

    /** Shared by the plain and the chaining handler. */
    private static IReader reader;

    MIFAREPrimeAPDUHandler() {
    }

    void setAPDUHandler(IReader apduHandler) {
        // The field is static, so this replaces the reader for every instance, INS included.
        reader = apduHandler;
    }

    @Override
    public ResponseAPDU transceive(CommandAPDU apdu) {
        return ResponseAPDU.parse(reader.transceive(apdu.getBytes()));
    }
}
