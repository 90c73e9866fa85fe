/*
 * Reads a value file with CLA 0x90, INS 0x6C and the file number as a one-byte header. Whether
 * authentication is needed depends only on the file settings passed in. When it is, both
 * directions use the file's configured communication mode; otherwise both use Plain.
 * handleResponse turns the response bytes into an int through CardCryptoHelper.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

class MFPGetValueCommand extends AbstractMIFAREPrimeCommand {

    private int getValueResponseData;
    private final byte fileNumber;
    private final MFPDESFireFile.ValueFileSettings fileSettings;

    MFPGetValueCommand(final byte argFileNumber,
                       final MFPDESFireFile.ValueFileSettings argFileSettings) {
        this.fileNumber = argFileNumber;
        this.fileSettings = argFileSettings;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90,
                (byte) 0x6C, (byte) 0x00, (byte) 0x00);
        command.setCommandHeader(new byte[] {this.fileNumber});
        return command;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        // The isAuthenticated argument is ignored; only the file settings decide the mode.
        if (isAuthenticationRequired()) {
            return fileSettings.getCommunicationMode();
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        if (isAuthenticationRequired()) {
            return fileSettings.getCommunicationMode();
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        byte[] data = response.getResponseData();
        getValueResponseData = CardCryptoHelper.getInstance()
                .bytesToInt(data);
        super.setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Authentication is required only when get-value is disabled and neither the read access
        // nor the read-write access equals 14. Any one of those three conditions makes it
        // unnecessary.
        return (!(fileSettings.isGetValueEnabled()) && !(fileSettings.getReadAccess() == 14)
                && !(fileSettings.getReadWriteAccess() == 14));
    }

    @Override
    public Object returnResponse() {
        // Returned boxed as an Integer; it is 0 until a response arrives.
        return getValueResponseData;
    }
}
