/*
 * Asks the card for the version of one key, using CLA 0x90, INS 0x64 and the key number as a
 * single header byte. The key number is validated in the constructor. The command and the response
 * are MAC'd when the session is authenticated and Plain otherwise. handleResponse keeps only the
 * first data byte, and returnResponse returns it.
 */
package com.ralvelor.nfclib.desfire;

class MFPGetKeyVersionCommand extends AbstractMIFAREPrimeCommand {

    private final byte keyNumber;
    private byte getKeyVersionResponseData;

    MFPGetKeyVersionCommand(byte argKeyNumber) {
        // Validating before the assignment makes an invalid key number fail at construction,
        // before any APDU exists.
        ParameterValidator.validateGetKeyVersionKeyNumber(argKeyNumber);
        this.keyNumber = argKeyNumber;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90, (byte)0x64, (byte)0x00, (byte)0x00);
        command.setCommandHeader(new byte[] {keyNumber});
        return command;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        if (isAuthenticated) {
            return MFPCard.CommunicationMode.MAC;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        if (isAuthenticated) {
            return MFPCard.CommunicationMode.MAC;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        byte[] data = response.getResponseData();
        // Only the first byte is kept; an empty data array would throw
        // ArrayIndexOutOfBoundsException here.
        getKeyVersionResponseData = data[0];
        super.setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public Object returnResponse() {
        // Returned boxed as a Byte; it is 0 before any response has arrived.
        return getKeyVersionResponseData;
    }
}
