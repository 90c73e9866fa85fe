/*
 * Sends the ISO 7816 SELECT command with P1 0, using a file or application identifier as the data,
 * and returns the card's reply data unchanged. The identifier's byte order is reversed before it
 * is sent. Both directions use plain mode, and no authentication is required. As with select by DF
 * name, handling the response first clears the secure-messaging session, then checks the status
 * word, keeps the reply data and marks the command as finished.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

class MFPSelectApplicationOrFileCommand extends AbstractMIFAREPrimeCommand {
    private byte[] fileISOIdentifier;
    private byte[] responseBytes;

    MFPSelectApplicationOrFileCommand(byte[] fileISOIdentifier) {
        this.fileISOIdentifier = fileISOIdentifier;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // The reversed array is written back into the field, so generateAPDU reverses whatever the
        // field holds at the time of the call; an identifier {0x01, 0x02} goes out as {0x02,
        // 0x01}.
        this.fileISOIdentifier = CardCryptoHelper.getInstance().reverseBytes(this.fileISOIdentifier);
        // CLA 0x00, INS 0xA4 (-92 as a signed byte), P1 0 and P2 0.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0, (byte) -92, (byte) 0, (byte) 0);
        apdu.setCommandData(this.fileISOIdentifier);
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
        // The session is cleared before the status check, so a rejected select also ends
        // authentication.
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
