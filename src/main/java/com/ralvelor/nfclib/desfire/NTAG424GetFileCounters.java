/*
 * Builds the command that reads one file's counter from the tag, and uses the file's SDM access
 * rights to choose plain or the file's own communication mode and whether authentication is
 * needed. The constructor takes two 4-bit access values from the file settings once. Both mode
 * getters and isAuthenticationRequired test those values against 0x0E. handleResponse keeps the
 * first five data bytes, and returnResponse hands them back.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

class NTAG424GetFileCounters extends AbstractMIFAREPrimeCommand {

    private final byte sdmReadAccess, sdmCtrAccess;
    private byte[] getFileCounterResponse;
    private final int fileNumber;
    private final MFPCard.CommunicationMode mCommunicationMode;

    NTAG424GetFileCounters(int fileNumber,
                           NTAG424DNAFileSettings fileSettings) {
        this.fileNumber = fileNumber;
        mCommunicationMode = fileSettings.getCommunicationMode();
        byte[] sdmAccessRights = fileSettings.getSdmAccessRights();
        // The 0x0F mask is what drops Java's sign extension: a rights byte of 0xE3 widens to
        // 0xFFFFFFE3, shifts to 0xFFFFFFFE, and masks to 0x0E. The rights array must hold at least
        // two bytes.
        sdmReadAccess = (byte) ((sdmAccessRights[1] >> 4) & 0x0F);
        sdmCtrAccess = (byte) (sdmAccessRights[0] & 0x0F);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU(
                (byte) 0x90, (byte) 0xF6, (byte) 0x00,
                (byte) 0x00);
        // Only the low byte of fileNumber is sent, as the command header. P1 and P2 stay 0x00, and
        // the instruction 0xF6 matches NTAGPrimeConstants.CMD_GET_NFCCounter.
        byte[] cmdHdr = {(byte) fileNumber};
        apdu.setCommandHeader(cmdHdr);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean onlyForApdu) {
        // If either nibble is 0x0E, the mode is Plain whatever the file's own mode is. Otherwise
        // the file's mode is used.
        if (sdmReadAccess == 0x0E || sdmCtrAccess == 0x0E) {
            return MFPCard.CommunicationMode.Plain;
        } else {
            return mCommunicationMode;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean onlyForApdu) {
        if (sdmReadAccess == 0x0E || sdmCtrAccess == 0x0E) {
            return MFPCard.CommunicationMode.Plain;
        } else {
            return mCommunicationMode;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU respApdu) {
        Error.checkForISO7816Error(respApdu.getResponseCode());
        byte[] fileCounter = respApdu.getResponseData();
        // If the data is null or shorter than five bytes, nothing is stored and returnResponse
        // yields null. Longer data is cut to its first five bytes.
        if (fileCounter != null && fileCounter.length >= 5) {
            getFileCounterResponse = Arrays.copyOfRange(fileCounter, 0, 5);
        }
        // The command is marked finished even when no counter was stored.
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Authentication is the exact inverse of the Plain condition used by the two mode getters.
        return !(sdmReadAccess == 0x0E || sdmCtrAccess == 0x0E);
    }

    @Override
    public Object returnResponse() {
        return getFileCounterResponse;
    }
}
