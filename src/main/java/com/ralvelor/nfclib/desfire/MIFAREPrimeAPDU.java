/*
 * Extends CommandAPDU to carry the communication modes that apply to the command and to its
 * response. Commands create it, callers record the modes with the setters, and package code reads
 * them back when the APDU is sent and its reply processed. Both modes stay null until set.
 */
package com.ralvelor.nfclib.desfire;

class MIFAREPrimeAPDU
extends CommandAPDU {
    private MFPCard.CommunicationMode responseCommunicationMode;
    private MFPCard.CommunicationMode commandCommunicationMode;

    MIFAREPrimeAPDU(byte cla, byte ins, byte p1, byte p2) {
        super(cla, ins, p1, p2);
    }

    MFPCard.CommunicationMode getCommandCommunicationMode() {
        return this.commandCommunicationMode;
    }

    MFPCard.CommunicationMode getResponseCommunicationMode() {
        return this.responseCommunicationMode;
    }

    public void setCommandCommunicationMode(MFPCard.CommunicationMode commandCommunicationMode) {
        this.commandCommunicationMode = commandCommunicationMode;
    }

    public void setResponseCommunicationMode(MFPCard.CommunicationMode responseCommunicationMode) {
        this.responseCommunicationMode = responseCommunicationMode;
    }

    /**
     * Adds the expected response length le to the header form of the constructor above.
     */
    MIFAREPrimeAPDU(byte cla, byte ins, byte p1, byte p2, byte le) {
        super(cla, ins, p1, p2, le);
    }
}
