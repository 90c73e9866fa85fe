/*
 * Sets the card's user ATS through the same 0x5C configuration instruction as
 * MFPSetConfigurationCommand, with option byte 2 in the header. The caller's bytes are sent
 * encrypted as the body, which requires authentication, and the reply is read in plain mode with
 * no data returned.
 */
package com.ralvelor.nfclib.desfire;

class MFPSetUserATSCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] mData;

    MFPSetUserATSCommand(byte[] data) {
        this.mData = data;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat fmt) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) 92, (byte) 0, (byte) 0);
        // Option 2 selects the ATS setting within the shared configuration instruction.
        apdu.setCommandHeader(new byte[]{2});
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
        // Only the status word is checked, since the reply has no body and returnResponse gives
        // null.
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
