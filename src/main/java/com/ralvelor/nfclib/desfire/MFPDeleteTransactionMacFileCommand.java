/*
 * Builds the delete-transaction-MAC-file command: CLA 0x90, INS 0xDF, with the one-byte file
 * number as header and no data. The command is MAC-protected and the reply is Plain. After an ISO
 * 7816 status check, the reply data is kept for returnResponse and execution is marked over.
 */
package com.ralvelor.nfclib.desfire;

class MFPDeleteTransactionMacFileCommand extends AbstractMIFAREPrimeCommand {
    private final byte mFileNumber;
    private byte[] deleteTmacResponse;

    MFPDeleteTransactionMacFileCommand(int fileNumber) {
        // Only the low 8 bits of the int survive the cast.
        this.mFileNumber = (byte) fileNumber;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xdf, (byte) 0x00, (byte) 0x00);
        // Only the header is set, so the file number is the entire payload.
        apdu.setCommandHeader(new byte[]{mFileNumber});
        return apdu;
    }

    @Override
    public Object returnResponse() {
        return deleteTmacResponse;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean auth) {
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean auth) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        deleteTmacResponse = response.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }
}
