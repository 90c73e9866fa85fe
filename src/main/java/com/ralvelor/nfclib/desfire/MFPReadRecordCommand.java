/*
 * Reads records from a card file. The constructor stores the file number, first record number,
 * record count, mode and access bytes, and takes its logger from the DESFireLightContext
 * singleton, so that context must hold a logger before a command is built. generateAPDU packs the
 * record arguments into the header. handleResponse logs the raw response, checks its status,
 * stores the data untrimmed and marks the command finished. Communication is Plain unless the
 * access bytes require authentication, in which case the stored mode is used both ways.
 */
package com.ralvelor.nfclib.desfire;

import android.view.ViewConfiguration;

import com.strings.decoding.StringDecodeState;
import com.ralvelor.nfclib.CardCryptoHelper;

import logging.SecureLogger;

class MFPReadRecordCommand extends AbstractMIFAREPrimeCommand {

    private static final long STRING_KEY = 399994901273062498L;

    /**
     * Built once when the class loads and interned. The key passed in depends on a
     * ViewConfiguration value shifted right by 16 bits.
     */
    private static final String TAG = decodeString("", 37117 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();

    private final MFPCard.CommunicationMode commMode;
    private final byte readAccess;
    private final byte readWriteAccess;
    private final int recordNumber;
    private final int recordCount;
    private final int fileNumber;
    private final SecureLogger mLogger;
    private byte[] responseData = null;

    MFPReadRecordCommand(int fileNumber, int recordNumber, int recordCount, MFPCard.CommunicationMode commMode, byte readAccess, byte readWriteAccess)
    {
        this.fileNumber = fileNumber;
        this.recordNumber = recordNumber;
        this.recordCount = recordCount;
        this.commMode = commMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;
        this.mLogger = DESFireLightContext.getInstance().getLogger();
    }

    // Decodes an obfuscated string literal with the given key.
    private static String decodeString(String encoded, int key)
    {
        // Works in two passes over the input, so the output always has the same length as the
        // input.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        StringDecodeState state = new StringDecodeState();
        state.key = key;
        int length = chars.length;
        long[] mixed = new long[length];
        state.index = 0;
        while (state.index < chars.length) {
            int index = state.index;
            // Each character is XORed with its index times the key and with a fixed combined
            // constant, all as a long.
            mixed[index] = chars[index] ^ (long) index * state.key ^ (STRING_KEY ^ 0x5ade2d329c5ef74eL);
            state.index = index + 1;
        }
        char[] decoded = new char[length];
        state.index = 0;
        while (state.index < chars.length) {
            int index = state.index;
            // Casting to int and then to char keeps only the low 16 bits of each mixed value.
            decoded[index] = (char) (int) mixed[index];
            state.index = index + 1;
        }
        return new String(decoded);
    }

    private void logDebug(String message)
    {
        // Every message goes out at DEBUG level under the shared TAG.
        this.mLogger.log(SecureLogger.LogTag.DEBUG, TAG, message);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format)
    {
        MIFAREPrimeAPDU apdu;
        (apdu = new MIFAREPrimeAPDU((byte)-112, (byte)-85, (byte)0, (byte)0)).setCommandHeader(CardCryptoHelper.getInstance().concat(new byte[] { (byte)this.fileNumber }, CardCryptoHelper.getInstance().intToBytes(this.recordNumber, 3), CardCryptoHelper.getInstance().intToBytes(this.recordCount, 3)));
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticated)
    {
        return isAuthenticationRequired() ?  this.commMode :  MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticated)
    {
        return isAuthenticationRequired() ?  this.commMode :  MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU)
    {
        // The response is logged before the status check, so failing responses are logged too.
        logDebug(new StringBuilder().append(decodeString("", 33851 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()).append(responseAPDU).toString());
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        // Unlike a data read, the data is kept at whatever length the card returned.
        this.responseData = responseAPDU.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired()
    {
        // Same access rule as a data read: authentication is needed only if neither byte equals
        // 14.
        return (this.readAccess != 14) && (this.readWriteAccess != 14);
    }

    @Override
    public Object returnResponse()
    {
        return this.responseData;
    }

}
