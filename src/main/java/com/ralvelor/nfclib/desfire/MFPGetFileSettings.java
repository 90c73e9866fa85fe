/*
 * Builds the get-file-settings command: CLA 0x90, INS 0xF5, with the file number as a one-byte
 * header. It needs no authentication, and both directions use Plain before authentication and MAC
 * after it. handleResponse checks the ISO 7816 status, keeps the raw reply for returnResponse
 * without parsing it and ends execution.
 */
package com.ralvelor.nfclib.desfire;

class MFPGetFileSettings extends AbstractMIFAREPrimeCommand {

    private byte[] responseBytes;
    private final int fileNumber;

    MFPGetFileSettings(int plainFileNumber) {
        fileNumber = plainFileNumber;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xf5, (byte) 0x00, (byte) 0x00);
        // The int is cast to a byte, so only its low 8 bits reach the card; 5 is sent as 0x05.
        apdu.setCommandHeader(new byte[]{(byte) this.fileNumber});
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticationCompleted) {
        if (authenticationCompleted) {
            return MFPCard.CommunicationMode.MAC;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticationCompleted) {
        if (authenticationCompleted) {
            return MFPCard.CommunicationMode.MAC;
        }
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        // There is no length check: whatever data the card returns, including none, is stored as
        // is.
        this.responseBytes = response.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return this.responseBytes;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }
}
