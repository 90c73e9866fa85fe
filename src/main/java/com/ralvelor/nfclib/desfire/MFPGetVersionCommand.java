/*
 * Sends CLA 0x90, INS 0x60 with no parameters and keeps the card's raw response data. Both
 * directions are MAC'd when the session is authenticated and Plain otherwise, and the command
 * never requires authentication.
 */
package com.ralvelor.nfclib.desfire;

class MFPGetVersionCommand extends AbstractMIFAREPrimeCommand {

    private byte[] mGetVersionData;

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        return new MIFAREPrimeAPDU((byte) 0x90, (byte)0x60, (byte)0x00,(byte)0x00);
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        if (isAuthenticated == true) {
            return MFPCard.CommunicationMode.MAC;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        if (isAuthenticated == true) {
            return MFPCard.CommunicationMode.MAC;
        } else {
            return MFPCard.CommunicationMode.Plain;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        Error.checkForISO7816Error(response.getResponseCode());
        // Both steps run only after the status check returns; the flag is set before the data is
        // stored.
        super.setExecutionOver(true);
        mGetVersionData = response.getResponseData();
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public Object returnResponse() {
        // Null until handleResponse has run.
        return mGetVersionData;
    }
}
