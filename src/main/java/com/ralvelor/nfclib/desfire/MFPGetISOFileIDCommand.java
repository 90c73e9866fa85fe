/*
 * Sends a card command with CLA 0x90 and INS 0x61 and no parameters, and keeps the first 8 bytes
 * of the card's answer. The response is MAC'd when the session is authenticated and Plain
 * otherwise, and the command itself never demands authentication. handleResponse checks the ISO
 * 7816 status, logs the response bytes as hex through the shared SecureLogger, stores the 8-byte
 * copy and flags execution over, after which returnResponse hands back the copy. Log text and the
 * tag come from decodeString, which depends on the table, key and flags that initDecodeTable sets
 * in the static initializer before anything else runs.
 */
package com.ralvelor.nfclib.desfire;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.decoder.runtime.RangeCursor;
import com.ralvelor.nfclib.CardCryptoHelper;

import logging.SecureLogger;

import java.util.Arrays;

class MFPGetISOFileIDCommand extends AbstractMIFAREPrimeCommand {

    private static int decodeCount;
    private static int decodeRound = 1;
    private static int decodeKey;
    /**
     * Lookup table for decodeString; each entry is XORed with a 64-bit constant and narrowed to a
     * char before it is indexed.
     */
    private static char[] decodeTable;
    /**
     * When true, decodeString reads the bytes of its byte input and ignores the other two inputs.
     */
    private static boolean useByteInput;
    private static int flowCount = 1;
    /**
     * Checked only when useByteInput is false; it selects the char input over the int array.
     */
    private static boolean useCharInput;
    /**
     * Computed once in the static initializer and interned, so every instance shares one string.
     */
    private static final String TAG;
    private static int flowRound;
    /**
     * Stays null until a response carrying at least 8 data bytes arrives; after that it holds a
     * copy of just those first 8 bytes.
     */
    private byte[] getISOFileIDResponse;
    /**
     * Taken from the DESFireLightContext singleton when each instance is created.
     */
    private final SecureLogger mLogger = DESFireLightContext.getInstance().getLogger();

    static {
        // This must run before decodeString, which reads decodeTable, decodeKey and both flags.
        initDecodeTable();
        // For any velocity below 65536 the shift yields 0, so the key is 127.
        int key = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result = new Object[1];
        decodeString(null, null, key,
                "",
                result);
        TAG = ((String) result[0]).intern();
        int step = flowCount + 5;
        flowRound = step % 128;
        int parity = step % 2;
    }

    /**
     * Both flags are set true here and are not changed anywhere else in this class, so
     * decodeString always takes its byte-input branch.
     */
    static void initDecodeTable() {
        decodeTable = new char[]{};
        decodeKey = -1243844458;
        useByteInput = true;
        useCharInput = true;
    }

    // Decodes an obfuscated string constant into result[0], reading either the bytes,
    // the chars or the code points of the input, depending on the static flags.
    private static void decodeString(String charInput, int[] codeInput, int key, String byteInput, Object[] result) {
        try {
            Object byteSource = byteInput;
            Object charSource = charInput;
            int step = decodeRound + 13;
            decodeCount = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // String.getBytes uses the platform default charset; a null byteInput leaves array
            // null.
            byte[] array = (byte[]) (byteInput != null ? byteInput.getBytes() : byteSource);
            if (charInput != null) {
                charSource = charInput.toCharArray();
                int next = decodeRound + 109;
                decodeCount = next % 128;
                int parity = next % 2;
            }
            // Null when charInput is null; only the char branch reads it.
            char[] input = (char[]) charSource;
            RangeCursor cursor = new RangeCursor();
            char[] table = decodeTable;
            if (table != null) {
                int next = decodeRound + 7;
                decodeCount = next % 128;
                int parity = next % 2;
                int length = table.length;
                char[] output = new char[length];
                // The cast keeps only the low 16 bits of each XOR, so an entry of 0 becomes
                // 0x70a2.
                for (int v = 0; v < length; v++) {
                    output[v] = (char) (int) (table[v] ^ 0xd423615ab5dc70a2L);
                }
                table = output;
            }
            // The mask is the low 32 bits of the constant XORed with decodeKey.
            int mask = (int) (0xd423615ab5dc70a2L ^ decodeKey);
            if (useByteInput) {
                int next = decodeRound + 41;
                decodeCount = next % 128;
                int parity = next % 2;
                // Writing forward while reading from the end reverses the input: for 3 bytes,
                // output positions 0, 1 and 2 read array[2], array[1] and array[0].
                char[] outputChars = new char[cursor.limit = array.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int limit = cursor.limit;
                    if (position >= limit) {
                        break;
                    }
                    // Only the local copy is decremented; cursor.limit keeps the full length, so
                    // the index read is always length - 1 - position.
                    limit--;
                    // The byte is signed (-128..127) and the key is added to it before it indexes
                    // the table; the mask is then subtracted and the result narrowed to a char.
                    outputChars[position] = (char) (table[array[limit - position] + key] - mask);
                    position++;
                    cursor.position = position;
                }
                result[0] = new String(outputChars);
                return;
            }
            if (useCharInput) {
                char[] outputChars = new char[cursor.limit = input.length];
                cursor.position = 0;
                while (true) {
                    int position = cursor.position;
                    int limit = cursor.limit;
                    if (position >= limit) {
                        break;
                    }
                    limit--;
                    // Unlike the byte branch, the key is subtracted from the input char before the
                    // table lookup.
                    outputChars[position] = (char) (table[input[limit - position] - key] - mask);
                    position++;
                    cursor.position = position;
                    int next = decodeCount + 33;
                    decodeRound = next % 128;
                    int parity = next % 2;
                }
                result[0] = new String(outputChars);
                return;
            }
            // Reached only when both flags are false; codeInput must then be non-null.
            char[] outputChars = new char[cursor.limit = codeInput.length];
            cursor.position = 0;
            while (true) {
                int position = cursor.position;
                int limit = cursor.limit;
                if (position >= limit) {
                    break;
                }
                int next = decodeCount + 53;
                decodeRound = next % 128;
                int parity = next % 2;
                limit--;
                outputChars[position] = (char) (table[codeInput[limit - position] - key] - mask);
                position++;
                cursor.position = position;
            }
            result[0] = new String(outputChars);
        } catch (Throwable thrown) {
            // The throwable is passed on unchanged, checked or not, without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decodes the log tag with a key taken from the minimum fling velocity, then logs the message
     * at DEBUG level. The counter's parity picks which of the two key formulas is used.
     */
    private void logDebug(String message) {
        int step = flowCount + 91;
        flowRound = step % 128;
        SecureLogger logger;
        SecureLogger.LogTag tag;
        Object decoded;
        if (step % 2 != 0) {
            logger = this.mLogger;
            tag = SecureLogger.LogTag.DEBUG;
            int key = (ViewConfiguration.getMinimumFlingVelocity() - 46) * 71;
            Object[] result = new Object[1];
            decodeString(null, null, key,
                    "",
                    result);
            decoded = result[0];
        } else {
            logger = this.mLogger;
            tag = SecureLogger.LogTag.DEBUG;
            int key = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
            Object[] result = new Object[1];
            decodeString(null, null, key,
                    "",
                    result);
            decoded = result[0];
        }
        logger.log(tag, ((String) decoded).intern(), message);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // P1 and P2 are zero, no header bytes are added, and the format argument is ignored.
        MIFAREPrimeAPDU command = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x61, (byte) 0x00, (byte) 0x00);

        int step = flowRound + 95;
        flowCount = step % 128;
        if (step % 2 == 0) {
            int trap = 81 / 0;
        }
        return command;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean enabled) {
        // MAC when authenticated, Plain otherwise.
        if (enabled) {
            int step = flowRound + 51;
            flowCount = step % 128;
            int parity = step % 2;
            return MFPCard.CommunicationMode.MAC;
        } else {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.Plain;
            int step = flowRound + 1;
            flowCount = step % 128;
            int parity = step % 2;
            return mode;
        }
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean enabled) {
        int step = flowCount + 113;
        flowRound = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (!enabled) {
            return MFPCard.CommunicationMode.Plain;
        } else {
            MFPCard.CommunicationMode mode = MFPCard.CommunicationMode.MAC;
            int next = flowRound + 117;
            flowCount = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return mode;
        }
    }

    @Override
    public void handleResponse(ResponseAPDU response) {
        // The status is checked before the data is read or stored.
        Error.checkForISO7816Error(response.getResponseCode());

        byte[] data = response.getResponseData();

        StringBuilder builder = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        // The key is 128 minus the sign of the maximum volume, so a positive volume gives 127 and
        // zero gives 128.
        int key = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeString(null, null, key,
                "",
                result);
        // The message is a decoded prefix followed by the response data in hex.
        logDebug(builder.append(((String) result[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(data)).toString());
        if (data != null) {
            int repeat;
            repeat             = flowCount + 107;
            flowRound = repeat % 128;
            int parity = repeat % 2;
            // A shorter answer leaves the field as it was (null on a fresh instance); a longer one
            // is cut to its first 8 bytes.
            if (data.length >= 8) {
                getISOFileIDResponse = Arrays.copyOfRange(data, 0, 8);
                int next = flowRound + 123;
                flowCount = next % 128;
                int nextParity = next % 2;
            }
        }
        // Execution is flagged over whether or not any bytes were kept.
        super.setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        int step = flowCount + 31;
        int round = flowRound = step % 128;
        int parity = step % 2;
        int next = round + 91;
        flowCount = next % 128;
        int nextParity = next % 2;
        return false;
    }

    @Override
    public Object returnResponse() {
        int step = flowCount + 63;
        flowRound = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Returns the 8-byte copy, or null if none was stored.
        return getISOFileIDResponse;
    }

    /**
     * At the call site T is inferred as RuntimeException, so no throws clause is needed. The
     * declared return type only lets callers write throw rethrowUnchecked(...); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
