/*
 * Sends the ISO 7816 SELECT command by DF name and returns the card's reply data unchanged. Both
 * directions use plain mode and no authentication is needed. handleResponse first clears any
 * secure-messaging session, then checks the status word, stores the reply data for returnResponse
 * and marks the command as finished.
 */
package com.ralvelor.nfclib.desfire;

class MFPSelectApplicationByDFName extends AbstractMIFAREPrimeCommand {
    private final byte[] dfName;
    private byte[] responseBytes;

    MFPSelectApplicationByDFName(byte[] dfName) {
        this.dfName = dfName;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // CLA 0x00, INS 0xA4 (-92 as a signed byte), P1 4 to select by DF name, and P2 0.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0, (byte) -92, (byte) 4, (byte) 0);
        apdu.setCommandData(this.dfName);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        // The reset comes before the status check, so the session is cleared even when the card
        // rejects the select and checkForISO7816Error ends the method early.
        MFPSecureMessagingManager.getIns().resetAuthStateAndClearSecureSessionData();
        Error.checkForISO7816Error(apdu.getResponseCode());
        this.responseBytes = apdu.getResponseData();
        super.setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public Object returnResponse() {
        return this.responseBytes;
    }
}
