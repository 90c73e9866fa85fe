/*
 * Sets the two user SAK bytes through the 0x5C configuration instruction with option byte 3 in the
 * header. The body is the two SAK bytes, sent encrypted under an authenticated session. The reply
 * is plain, and once its status word is checked the command is done with no result.
 */
package com.ralvelor.nfclib.desfire;

class MFPSetUserSAKCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] mData;
    /**
     * userSAK1 and userSAK2 are copied into mData at construction, so changing these fields later
     * does not change the bytes that are sent.
     */
    byte userSAK1;
    byte userSAK2;

    MFPSetUserSAKCommand(byte userSAK1, byte userSAK2) {
        this.userSAK1 = userSAK1;
        this.userSAK2 = userSAK2;
        this.mData = new byte[]{userSAK1, userSAK2};
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat fmt) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) 92, (byte) 0, (byte) 0);
        // Option 3 selects the SAK setting within the shared configuration instruction.
        apdu.setCommandHeader(new byte[]{3});
        apdu.setCommandData(this.mData);
        return apdu;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isLegacyMode) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isLegacyMode) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public void handleResponse(ResponseAPDU rspApdu) {
        // A failing status word is reported by Error.checkForISO7816Error, and the command is then
        // marked finished.
        Error.checkForISO7816Error(rspApdu.getResponseCode());
        setExecutionOver(true);
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public Object returnResponse() {
        return null;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public boolean isAuthenticationRequired() {
        return true;
    }
}
