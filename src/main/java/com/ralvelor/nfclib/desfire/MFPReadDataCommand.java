/*
 * Carries out one data read from a card file. One of two constructors validates the file number,
 * offset and length, either against an explicit file size and mode or against file settings.
 * generateAPDU then packs them into the command header, and handleResponse checks the status,
 * keeps the returned bytes and marks the command finished. Whether authentication is needed, and
 * so which communication mode applies, depends only on the two access bytes. returnResponse hands
 * back the kept bytes, which stay null until handleResponse has stored them.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardCryptoHelper;

import java.util.Arrays;

class MFPReadDataCommand extends AbstractMIFAREPrimeCommand {

    private final MFPCard.CommunicationMode commMode;
    private final byte readAccess;
    private final byte readWriteAccess;

    private final byte fileNumber;
    private final int offset;
    private final int length;

    private byte[] readDataResponse;

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format)
    {
        MIFAREPrimeAPDU apdu;
        (apdu = new MIFAREPrimeAPDU((byte)-112, (byte)-83, (byte)0, (byte)0)).setCommandHeader(CardCryptoHelper.getInstance().concat(CardCryptoHelper.getInstance().concat(new byte[] { this.fileNumber }, CardCryptoHelper.getInstance().intToBytes(this.offset, 3)), CardCryptoHelper.getInstance().intToBytes(this.length, 3)));
        return apdu;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU)
    {
        // The status is checked before readDataResponse is touched, so nothing is stored ahead of
        // that check.
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        this.readDataResponse = responseAPDU.getResponseData();
        if ((this.readDataResponse != null) && (this.readDataResponse.length != 0)) {
            // copyOfRange fixes the result at exactly the requested length: 20 returned bytes with
            // length 16 keep the first 16, while 10 returned bytes are zero-padded up to 16. A
            // null or empty response is kept as it is.
            this.readDataResponse = Arrays.copyOfRange(this.readDataResponse, 0, this.length);
        }
        setExecutionOver(true);
    }

    MFPReadDataCommand(byte fileNumber, int offset, int length, MFPCard.CommunicationMode commMode, byte readAccess, byte readWriteAccess, int fileSize)
    {
        ParameterValidator.validateReadDataParams(commMode, fileNumber, offset, length, fileSize);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = commMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;
    }

    @Override
    public boolean isAuthenticationRequired()
    {
        // Authentication is needed only when neither access byte equals 14; if either one is 14,
        // the read goes without it.
        return (this.readAccess != 14) && (this.readWriteAccess != 14);
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated)
    {
        // The mode follows the access bytes alone: the configured mode when authentication is
        // required, Plain otherwise. The same rule is used for the response.
        return isAuthenticationRequired() ?  this.commMode :  MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated)
    {
        return isAuthenticationRequired() ?  this.commMode :  MFPCard.CommunicationMode.Plain;
    }

    /**
     * Takes the mode and both access bytes from the file settings instead of separate arguments,
     * and validates against those settings.
     */
    MFPReadDataCommand(byte fileNumber, int offset, int length, MFPDESFireFile.FileSettings fileSettings)
    {
        ParameterValidator.validateReadDataParamsWithFileSettings(fileNumber, offset, length, fileSettings);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = fileSettings.getCommunicationMode();
        this.readAccess = fileSettings.readAccess;
        this.readWriteAccess = fileSettings.readWriteAccess;
    }

    @Override
    public Object returnResponse()
    {
        return this.readDataResponse;
    }
}
