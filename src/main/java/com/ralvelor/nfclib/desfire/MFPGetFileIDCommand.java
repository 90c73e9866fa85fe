/*
 * Builds the file-ID query command (CLA 0x90, INS 0x6F) with no header or data, and validates its
 * reply. Both directions use Plain before authentication and MAC after it. handleResponse checks
 * the ISO 7816 status and logs the reply in hex. It accepts only a 5- or 6-byte reply, which it
 * stores for returnResponse; any other reply is logged and raises InvalidResponseLengthException.
 * Log tags and messages come from decodeString at run time, and the methods update shared static
 * counters as they run.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.text.decode.StringDecodeState;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;

import logging.SecureLogger;

class MFPGetFileIDCommand extends AbstractMIFAREPrimeCommand {
    /**
     * Decoded once in the static block; logDebug decodes its tag separately and does not read this
     * field.
     */
    private static final String TAG;
    // Counters driving the control flow of the string decoder
    private static int decoderFlag;
    private static int decoderCounter = 1;
    /**
     * Assigned by initDecodeKey; the static block calls that before its decodeString call, and
     * later decodes happen after class initialization.
     */
    private static long decodeKey;
    // Counters driving the control flow of the command methods
    private static int flowFlag;
    private static int flowCounter;
    private final SecureLogger mLogger = DESFireLightContext.getInstance().getLogger();
    private byte[] getFileIDResponse;

    static {
        flowCounter = 1;
        initDecodeKey();
        // View.resolveSize(0, 0) returns the size 0 for an unspecified measure spec, so TAG is
        // decoded with key 28979.
        int key = 28979 - View.resolveSize(0, 0);
        Object[] result = new Object[1];
        decodeString("", key, result);
        TAG = ((String) result[0]).intern();
        int next = flowFlag + 15;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    static void initDecodeKey() {
        decodeKey = 5734650260161784597L;
    }

    // Decodes an obfuscated string constant into result[0]
    private static void decodeString(String encoded, int key, Object[] result) {
        Object source = encoded;
        int i = decoderCounter + 111;
        int next = i % 128;
        decoderFlag = next;
        int i2 = i % 2;
        if (encoded != null) {
            next += 77;
            decoderCounter = next % 128;
            if (next % 2 == 0) {
                encoded.toCharArray();
                throw null;
            }
            source = encoded.toCharArray();
        }
        // A null encoded text leaves source null, so the length lookup below throws
        // NullPointerException.
        char[] chars = (char[]) source;
        StringDecodeState state = new StringDecodeState();
        state.key = key;
        int length = chars.length;
        long[] values = new long[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            // Each character is XORed with its index times the key and with a constant derived
            // from decodeKey, so equal characters at different positions produce different values.
            values[index] = chars[index] ^ (long) index * state.key ^ (decodeKey ^ 0x5ade2d329c5ef74eL);
            index++;
            state.index = index;
        }
        char[] decoded = new char[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            int i3 = decoderCounter + 73;
            decoderFlag = i3 % 128;
            int i4 = i3 % 2;
            // Narrowing keeps the low 16 bits of each value, so the decoded text has the input's
            // length.
            decoded[index] = (char) (int) values[index];
            index++;
            state.index = index;
        }
        result[0] = new String(decoded);
    }

    /**
     * Decodes the tag with a key computed on each call and logs the message at DEBUG level through
     * SecureLogger.
     */
    private void logDebug(String message) {
        int i = flowCounter + 67;
        flowFlag = i % 128;
        int i1 = i % 2;
        SecureLogger logger = this.mLogger;
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        // The default scroll delay is far below 65536 ms, so the shift gives 0 and the key equals
        // the static block's 28979.
        int key = 28979 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        decodeString("", key, result);
        logger.log(level, ((String) result[0]).intern(), message);
        int i3 = flowFlag + 113;
        flowCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 31 / 0;
        }
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // The APDU carries only its four fixed bytes; no header or data is set.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x6f, (byte) 0x00, (byte) 0x00);
        int i = flowCounter + 97;
        flowFlag = i % 128;
        if (i % 2 != 0) {
            int i1 = 69 / 0;
        }

        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean authenticationCompleted) {
        int i = flowFlag + 123;
        flowCounter = i % 128;
        int i1 = i % 2;
        // MAC once authenticated, Plain otherwise; the response side makes the same choice.
        if (authenticationCompleted) {
            return MFPCard.CommunicationMode.MAC;
        }
        MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
        int i2 = flowCounter + 109;
        flowFlag = i2 % 128;
        int i3 = i2 % 2;
        return mode;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean authenticationCompleted) {
        int i = flowFlag + 53;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }

        if (!authenticationCompleted) {
            return MFPCard.CommunicationMode.Plain;
        } else {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
            int i1 = flowFlag + 113;
            flowCounter = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }

            return mode;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        // An error status throws before the reply is logged or its length checked.
        Error.checkForISO7816Error(response.getResponseCode());
        byte[] responseData = response.getResponseData();
        StringBuilder builder = new StringBuilder();
        int key = 34963 - TextUtils.getOffsetAfter("", 0);
        Object[] result = new Object[1];
        decodeString("", key, result);
        logDebug(builder.append(((String) result[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(responseData)).toString());
        // Null data, or data of any length other than 5 or 6, falls through to the rejection path
        // below, and the stored response is left unchanged.
        if (responseData != null) {
            int i1 = flowCounter + 77;
            flowFlag = i1 % 128;
            // A 5- or 6-byte reply is stored and ends execution; after a 5-byte reply,
            // returnResponse gives back exactly those 5 bytes.
            if (responseData.length == 5 || responseData.length == 6) {
                this.getFileIDResponse = responseData;
                this.setExecutionOver(true);
                int i2 = flowFlag + 99;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        }

        // The rejection path first logs a decoded note. It then throws with a second decoded
        // message whose key is 54799, because Color.blue(0) is 0. setExecutionOver is never called
        // on this path.
        int logKey = 732 - TextUtils.lastIndexOf("", '0');
        Object[] logResult = new Object[1];
        decodeString("", logKey, logResult);
        logDebug(((String) logResult[0]).intern());
        int errorKey = 54799 - Color.blue(0);
        Object[] errorResult = new Object[1];
        decodeString("", errorKey, errorResult);
        String errorMessage = ((String) errorResult[0]).intern();
        throw new InvalidResponseLengthException(errorMessage);
    }

    @Override
    public boolean isAuthenticationRequired() {
        int counter = flowCounter;
        int i = counter + 69;
        flowFlag = i % 128;
        int i1 = i % 2;
        int i2 = counter + 47;
        flowFlag = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // When the method returns, the answer is false, so this query can run before
        // authentication.
        return false;
    }

    @Override
    public Object returnResponse() {
        int i = flowCounter + 91;
        int next = flowFlag = i % 128;
        int i2 = i % 2;
        // The stored array itself is returned, not a copy, so the caller shares it with this
        // command.
        byte[] response = this.getFileIDResponse;
        int i3 = next + 13;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return response;
    }
}
