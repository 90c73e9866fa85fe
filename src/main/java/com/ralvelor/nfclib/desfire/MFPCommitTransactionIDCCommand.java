/*
 * Builds the commit-transaction command (CLA 0x90, INS 0xC7) and checks its reply. generateAPDU
 * adds a one-byte header of 1 when the instance was created with returnTMCAndTMV set. Both
 * communication-mode methods choose Plain before authentication and MAC after it. handleResponse
 * checks the ISO 7816 status, logs the reply in hex, rejects non-null data of an unexpected
 * length, then stores the data for returnResponse and marks execution over. Log tags and messages
 * are produced at run time by decodeString from an encoded text and an integer key, and the
 * methods update shared static counters as they run.
 */
package com.ralvelor.nfclib.desfire;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.text.decode.StringDecodeState;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import logging.SecureLogger;

class MFPCommitTransactionIDCCommand extends AbstractMIFAREPrimeCommand {

    /**
     * Filled once in the static initializer by decodeString; logDebug decodes its own tag and does
     * not read this field.
     */
    private static final String TAG;
    // Counters driving the control flow of the string decoder
    private static int decoderFlag;
    private static int decoderCounter = 1;
    /**
     * Set by initDecodeKey; the static block calls it before its own decodeString call, and every
     * later decode runs after class initialization, so each decode sees the assigned value.
     */
    private static long decodeKey;
    // Counters driving the control flow of the command methods
    private static int flowCounter;
    private static int flowFlag;
    private final SecureLogger mLogger = DESFireLightContext.getInstance().getLogger();
    /**
     * Fixed at construction; only generateAPDU reads it, to decide whether the header byte is
     * sent.
     */
    private final boolean returnTMCAndTMV;
    /**
     * Null until handleResponse accepts a reply; returnResponse hands back this same array.
     */
    private byte[] getCommitTransactionResponse;

    static {
        flowFlag = 1;
        initDecodeKey();
        int key = (ViewConfiguration.getLongPressTimeout() >> 16) + 59611;
        Object[] result = new Object[1];
        decodeString("", key, result);
        TAG = ((String) result[0]).intern();
        int next = flowCounter + 123;
        flowFlag = next % 128;
        int parity = next % 2;
    }

    /**
     * True makes generateAPDU send the single header byte 1; false sends no header.
     */
    MFPCommitTransactionIDCCommand(boolean returnTMCAndTMV) {
        this.returnTMCAndTMV = returnTMCAndTMV;
    }

    static void initDecodeKey() {
        decodeKey = -5627322321365490473L;
    }

    // Decodes an obfuscated string constant into result[0]
    private static void decodeString(String encoded, int key, Object[] result) {
        Object source = encoded;
        if (encoded != null) {
            int i = decoderCounter + 103;
            decoderFlag = i % 128;
            int i1 = i % 2;
            source = encoded.toCharArray();
            int i2 = decoderCounter + 107;
            decoderFlag = i2 % 128;
            int i3 = i2 % 2;
        }
        // A null encoded text leaves source null, so the cast yields a null array and the length
        // lookup below throws NullPointerException.
        char[] chars = (char[]) source;
        StringDecodeState state = new StringDecodeState();
        state.key = key;
        int length = chars.length;
        // First pass: each character is combined with its index, the key held in state and
        // decodeKey into a 64-bit value; which formula applies depends on the parity of the
        // running counter.
        long[] values = new long[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            int i = decoderFlag + 29;
            decoderCounter = i % 128;
            if (i % 2 == 0) {
                values[index] = (chars[index] & (long) index - state.key) * (decodeKey - 6547720603638363982L);
            } else {
                long mixed = chars[index] ^ (long) index * state.key;
                values[index] = decodeKey ^ 0x5ade2d329c5ef74eL ^ mixed;
            }
            index++;
            state.index = index;
        }
        // Second pass narrows each 64-bit value to its low 16 bits as a char, so the output has as
        // many characters as the input.
        char[] decoded = new char[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            int i = decoderFlag + 21;
            decoderCounter = i % 128;
            if (i % 2 == 0) {
                decoded[index] = (char) (int) values[index];
                index >>= 1;
            } else {
                decoded[index] = (char) (int) values[index];
                index++;
            }
            state.index = index;
        }
        result[0] = new String(decoded);
    }

    /**
     * Decodes a log tag with a freshly computed key on each call and passes it with the message to
     * SecureLogger at DEBUG level.
     */
    private void logDebug(String message) {
        int i = flowCounter + 19;
        flowFlag = i % 128;
        int i1 = i % 2;
        SecureLogger logger = this.mLogger;
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the comparison gives 0 and the key is 59611, the same key
        // the static block uses for TAG when the timeout is below 65536.
        int key = 59611 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString("", key, result);
        logger.log(level, ((String) result[0]).intern(), message);
        int i3 = flowFlag + 87;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // -112 and -57 are the signed forms of 0x90 and 0xC7; the remaining two bytes are both
        // zero.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) -57, (byte) 0, (byte) 0);
        if (returnTMCAndTMV) {
            int i = flowCounter + 37;
            flowFlag = i % 128;
            if (i % 2 == 0) {
                apdu.setCommandHeader(new byte[]{1});
                throw null;
            }
            apdu.setCommandHeader(new byte[]{1});
        }

        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticationCompleted) {
        int i = flowFlag + 77;
        int next = i % 128;
        flowCounter = next;
        if (i % 2 != 0) {
            throw null;
        }
        // Before authentication completes, the command travels in Plain mode; afterwards it is
        // MAC-protected.
        if (!authenticationCompleted) {
            return MFPCard.CommunicationMode.Plain;
        }
        next += 29;
        flowFlag = next % 128;
        if (next % 2 == 0) {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            throw null;
        }
        return MFPCard.CommunicationMode.MAC;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticationCompleted) {
        // The response side mirrors the command side: MAC once authenticated, Plain otherwise.
        if (authenticationCompleted) {
            int i = flowCounter + 35;
            flowFlag = i % 128;
            if (i % 2 == 0) {
                MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
                throw null;
            }
            return MFPCard.CommunicationMode.MAC;
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int i = flowFlag + 29;
        flowCounter = i % 128;
        int i1 = i % 2;
        return mode;
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        // The status is checked first, so an error status throws before anything is logged or
        // stored.
        Error.checkForISO7816Error(response.getResponseCode());
        byte[] responseData = response.getResponseData();
        StringBuilder builder = new StringBuilder();
        int key = TextUtils.lastIndexOf("", '0') + 27438;
        Object[] result = new Object[1];
        decodeString("", key, result);
        logDebug(builder.append(((String) result[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(responseData)).toString());
        // Null data skips the length check and is stored as is; only non-null data is
        // size-checked.
        if (responseData != null) {
            int i1 = flowFlag + 25;
            flowCounter = i1 % 128;
            // Data of an unexpected length throws InvalidResponseLengthException with a decoded
            // message before the field is assigned, so returnResponse keeps its earlier value and
            // execution is not marked over.
            if (i1 % 2 != 0 ? responseData.length != 14 : responseData.length != 12) {
                int errorKey = TextUtils.indexOf("", "", 0) + 36319;
                Object[] errorResult = new Object[1];
                decodeString("", errorKey, errorResult);
                String errorMessage = ((String) errorResult[0]).intern();
                throw new InvalidResponseLengthException(errorMessage);
            }
        }
        // The data is stored before execution is marked over, so a caller that sees the command
        // finished can read it through returnResponse.
        getCommitTransactionResponse = responseData;
        setExecutionOver(true);
        int i1 = flowFlag + 1;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean isAuthenticationRequired() {
        int i = flowCounter + 15;
        flowFlag = i % 128;
        return i % 2 == 0;
    }

    @Override
    public Object returnResponse() {
        int i = flowFlag + 75;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.getCommitTransactionResponse;
    }
}
