/*
 * Issues the UID query (CLA 0x90, INS 0x51) with no header or data. It requires authentication and
 * travels Encrypted in both directions. handleResponse checks the ISO 7816 status and keeps only
 * the first 7 bytes of the reply.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

class MFPGetCardUIDCommand extends AbstractMIFAREPrimeCommand {

    private byte[] getCardUIDData;

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x51, (byte) 0x00, (byte) 0x00);
        return apdu;
    }

    @Override
    public Object returnResponse() {
        return getCardUIDData;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean auth) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean auth) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        byte[] temp_data = response.getResponseData();
        if (temp_data != null) {
            // A null reply or one shorter than 7 bytes leaves the field null but still ends
            // execution; a 9-byte reply is cut to bytes 0 through 6.
            if (temp_data.length >= 7) {
                this.getCardUIDData = Arrays.copyOfRange(temp_data, 0, 7);
            }
        }
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }
}
