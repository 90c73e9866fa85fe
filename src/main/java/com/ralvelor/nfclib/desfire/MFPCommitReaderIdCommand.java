/*
 * Builds the authenticated commit-reader-ID command: CLA 0x90, INS 0xC8, with the stored TMRI
 * bytes as command data, exchanged with MAC protection in both directions. handleResponse raises
 * on an ISO 7816 error status, then marks execution over and keeps the reply data that
 * returnResponse hands back.
 */
package com.ralvelor.nfclib.desfire;

class MFPCommitReaderIdCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] mTMRI;
    private byte[] commitReaderIdResponse;

    /**
     * The array is kept by reference, so later changes to the caller's array show up in the
     * generated APDU.
     */
    MFPCommitReaderIdCommand(byte[] tmri) {
        this.mTMRI = tmri;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xc8, (byte) 0x00, (byte) 0x00);
        apdu.setCommandData(mTMRI);
        return apdu;
    }

    @Override
    public Object returnResponse() {
        return commitReaderIdResponse;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean auth) {
        // MAC is chosen whatever the flag says, matching the response side.
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean auth) {
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        setExecutionOver(true);
        commitReaderIdResponse = response.getResponseData();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }
}
