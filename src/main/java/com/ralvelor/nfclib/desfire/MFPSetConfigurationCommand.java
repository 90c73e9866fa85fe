/*
 * Sends one configuration option to the card as a single MAC-protected command. The option code
 * goes in the command header and the caller's bytes go in the body. The command is sent encrypted
 * and needs an authenticated session. Its MAC-checked reply carries no data.
 */
package com.ralvelor.nfclib.desfire;

class MFPSetConfigurationCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] data;
    private final byte option;

    MFPSetConfigurationCommand(byte option, byte[] data) {
        this.option = option;
        this.data = data;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat fmt) {
        // CLA 0x90 and INS 0x5C. P1 and P2 are zero because the option travels in the header
        // instead.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) 92, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{this.option});
        // The array is used as given, so the caller must not change it before the APDU is sent.
        apdu.setCommandData(this.data);
        return apdu;
    }

    @Override // com.ralvelor.nfclib.desfire.AbstractMIFAREPrimeCommand
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isLegacyMode) {
        return MFPCard.CommunicationMode.MAC;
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
