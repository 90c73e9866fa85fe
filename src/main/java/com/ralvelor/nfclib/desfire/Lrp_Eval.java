/*
 * Derives a table of secret 16-byte blocks from a key and then evaluates an input nibble by
 * nibble, with each nibble selecting a block that is enciphered under the running state, which
 * then becomes the next key. Each derivation step, getPRG, enciphers a constant-filled block under
 * a key, and chaining these steps builds the sixteen table entries plus one extra slot for an
 * updated key. Shared static counters are advanced on nearly every call, and their parity picks
 * between alternative branches. The constructor runs first, then generateSecretPlaintexts; doEval,
 * setCheckpoint and rewindUpdatedKey all index the table it allocates.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.text.RangeCursor;
import com.ralvelor.nfclib.CardCryptoHelper;

import logging.SecureLogger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

class Lrp_Eval
{
    // Counters driving the branch choices of the string decoder
    private static int decodeCounter;
    private static int decodeFlag = 1;
    private static boolean decodeFromBytes;
    /**
     * Holds the character table; each entry is unmasked by an XOR before use, and a decoded
     * character is a table entry minus a mask.
     */
    private static char[] decodeTable;
    private static boolean decodeFromChars;
    private static int decodeXorKey;

    // Counters driving the branch choices of the evaluation methods
    private static int branchCounter;
    private static int branchState;

    private static final String TAG;

    /**
     * Nibble width in bits, so the table has 2^4 = 16 nibble-indexed entries plus one extra slot
     * at index 16.
     */
    private final int windowBits = 4;

    private Cipher cipher;
    /**
     * Index 16 holds the updated key or checkpoint, which is where doEval's odd branch starts its
     * state.
     */
    private byte[][] secretPlaintexts;
    CardCryptoHelper modulesObj = new CardCryptoHelper(null);
    /**
     * Holds a private copy made by setKey; changing it does not rebuild the table until
     * generateSecretPlaintexts runs again.
     */
    private byte[] key;

    public Lrp_Eval(byte[] keyValue) {
        setKey(keyValue);
        try {
            // Color.rgb(0, 0, 0) is opaque black, which is -16777216 as an int, so the offset
            // works out to 127.
            int offset = Color.rgb(0, 0, 0) + 16777343;
            Object[] decoded = new Object[1];
            decodeString(null, null, offset, "", decoded);
            // If the lookup fails, cipher stays null and only the error below is logged.
            cipher = Cipher.getInstance(((String) decoded[0]).intern());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            SecureLogger logger = modulesObj.getLogger();
            SecureLogger.LogTag level = SecureLogger.LogTag.ERROR;
            int tagOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 127;
            Object[] tag = new Object[1];
            decodeString(null, null, tagOffset, "", tag);
            logger.log(level, ((String) tag[0]).intern(), e.getMessage());
        }
    }

    /**
     * Rebuilds only slot 16 from the stored key with a new count; entries 0 to 15 stay as they
     * were.
     */
    void rewindUpdatedKey(int rewindCount){
        int next = branchState + 3;
        branchCounter = next % 128;
        int parity = next % 2;
        generateUpdatedKey(rewindCount);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Runs from the static initializer, before any decodeString call, so the table and switches
     * are set before first use.
     */
    static void initDecoder() {
        decodeTable = new char[]{};
        decodeXorKey = -1243844594;
        decodeFromBytes = true;
        decodeFromChars = true;
    }

    // Decodes an obfuscated string from one of the given sources and stores it in out[0]
    private static void decodeString(String charSource, int[] codes, int offset, String byteSource, Object[] out) {
        // In the byte and int paths the source is read from its last element to its first, and
        // each value plus offset indexes the unmasked table.
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes() : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            RangeCursor cursor = new RangeCursor();
            // Works on a fresh unmasked copy, so the static table is left as it is.
            char[] table = decodeTable;
            if (table != null) {
                int length = table.length;
                char[] unmasked = new char[length];
                for (int i = 0; i < length; i++) {
                    int next = decodeCounter + 49;
                    decodeFlag = next % 128;
                    int parity = next % 2;
                    unmasked[i] = (char) (int) (table[i] ^ 0xd423615ab5dc70a2L);
                }
                int next = decodeCounter + 119;
                decodeFlag = next % 128;
                int parity = next % 2;
                table = unmasked;
            }
            // The same 64-bit constant used for unmasking is folded with decodeXorKey and
            // truncated to an int mask.
            int mask = (int) (0xd423615ab5dc70a2L ^ decodeXorKey);
            // The byte source is checked first, then the char source, with the int array used
            // last, so only one source is used per call.
            if (decodeFromBytes) {
                char[] decoded = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        break;
                    }
                    length--;
                    decoded[index] = (char) (table[bytes[length - index] + offset] - mask);
                    index++;
                    cursor.index = index;
                    int next = decodeCounter + 53;
                    decodeFlag = next % 128;
                    int parity = next % 2;
                }
                out[0] = new String(decoded);
                return;
            }
            if (decodeFromChars) {
                char[] decoded = new char[cursor.length = chars.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        break;
                    }
                    int next = decodeCounter + 63;
                    decodeFlag = next % 128;
                    if (next % 2 == 0) {
                        decoded[index] = (char) (table[chars[length + index] >>> offset] + mask);
                        index %= 0;
                    } else {
                        length--;
                        decoded[index] = (char) (table[chars[length - index] - offset] - mask);
                        index++;
                    }
                    cursor.index = index;
                }
                String result = new String(decoded);
                int next = decodeFlag + 29;
                decodeCounter = next % 128;
                int parity = next % 2;
                out[0] = result;
                return;
            }
            char[] decoded = new char[cursor.length = codes.length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                int length = cursor.length;
                if (index >= length) {
                    break;
                }
                length--;
                decoded[index] = (char) (table[codes[length - index] - offset] - mask);
                index++;
                cursor.index = index;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts from PRG(key, 1) and steps the chain count + 1 times in the odd branch, leaving the
     * last derived block in slot 16; for example, count 0 gives slot 16 = PRG(PRG(key, 1), 1).
     */
    private void generateUpdatedKey(int count) {
            int next = branchCounter + 35;
            branchState = next % 128;
            byte[] prg = getPRG(key, 1);
            int i = 0;
            while (i <= count) {
               int step = branchCounter + 59;
               branchState = step % 128;
               if (step % 2 == 0) {
                   secretPlaintexts[(int)Math.pow(2, windowBits)] = getPRG(prg, 0);
                   prg = getPRG(prg, 0);
                   i += 115;
                   continue;
               }
               secretPlaintexts[(int)Math.pow(2, windowBits)] = getPRG(prg, 1);
               prg = getPRG(prg, 0);
               i++;
            }
    }

    /**
     * Treats i as a bit position and returns the 4-bit value starting there, high nibble first.
     */
    private int getNibbleValue(byte[] key, int i){
        int counter = branchCounter;
        int next = counter + 111;
        branchState = next % 128;
        int value;
        if (next % 2 == 0) {
            value = (key[(i << 127)] ^ (i >>> 3) + 24738)  * (3 - (i << 117));
        } else {
            int byteIndex = i / 8;
            int bitOffset = i % 8;
            // Shift binds tighter than &, and minus tighter than shift, so this is (key & (240 >>
            // bitOffset)) >> (4 - bitOffset); for byte 0x3C, i = 0 gives 0x30 >> 4 = 3 and i = 4
            // gives 0x0C >> 0 = 12.
            value = (key[byteIndex] & 240 >> bitOffset) >> 4 - bitOffset;
        }
        counter += 3;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Enciphers a 16-byte block filled with one constant under the given key, so the output length
     * follows the cipher's block output.
     */
    private byte[] getPRG(byte[] key, int x){
        int current = branchState;
        int next = current + 121;
        branchCounter = next % 128;
        int fill;
        if (next % 2 != 0) {
            int quotient = 45 / 0;
        }
        // A nonzero x selects 0xAA filler; otherwise 0x55 is used, or 70 in the odd-parity case.
        if (x != 0) {
            fill = 170;
        } else {
            fill = 85;
            int after = current + 85;
            branchCounter = after % 128;
            if (after % 2 != 0) {
                fill = 70;
            }
        }
        byte[] input = new byte[16];
        Arrays.fill(input, (byte) fill);
        return aesOperation(key, input, true);
    }

    /**
     * In the odd branch, enciphers an all-zero 16-byte block under the final state, so the
     * returned value depends only on that state.
     */
    private byte[] withenOutput(byte[] state){
        int next = branchCounter + 93;
        branchState = next % 128;
        if (next % 2 == 0) {
            byte[] obfuscationPart = new byte[71];
            return aesOperation(state, obfuscationPart, false);
        }
        byte[] obfuscationPart = new byte[16];
        return aesOperation(state, obfuscationPart, true);
    }

    /**
     * Uses keyBytes as the key and state as the data; mode true enciphers and false deciphers.
     */
    protected byte[] aesOperation(byte[] keyBytes, byte[] state, boolean mode) {
        int offset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] decoded = new Object[1];
        byte[] outputStateResult = null;
        decodeString(null, null, offset, "", decoded);
        String algorithm = ((String) decoded[0]).intern();
        SecretKeySpec aesKey = new SecretKeySpec(keyBytes, algorithm);
        try {
            if (mode) {
                int next = branchState + 57;
                branchCounter = next % 128;
                int parity = next % 2;
                cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, aesKey);
                int next = branchCounter + 23;
                branchState = next % 128;
                int parity = next % 2;
            }
        } catch (InvalidKeyException e) {
            SecureLogger logger = modulesObj.getLogger();
            SecureLogger.LogTag level = SecureLogger.LogTag.WARNING;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int tagOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] tag = new Object[1];
            decodeString(null, null, tagOffset, "", tag);
            logger.log(level, ((String) tag[0]).intern(), e.getMessage());
        }
        // If doFinal fails, null is returned, and callers such as doEval pass that null on as the
        // next key.
        try {
            outputStateResult = cipher.doFinal(state);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            SecureLogger logger = modulesObj.getLogger();
            SecureLogger.LogTag level = SecureLogger.LogTag.WARNING;
            long uptimeMillis = SystemClock.uptimeMillis();
            int tagOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
            Object[] tag = new Object[1];
            decodeString(null, null, tagOffset, "", tag);
            logger.log(level, ((String) tag[0]).intern(), e.getMessage());
        }
        return outputStateResult;
    }

    /**
     * Counts outLenCapped in nibbles: the loop visits bit positions 0, 4, 8 and so on up to 4 *
     * outLenCapped, so outLenCapped = 2 with {0x3C} uses nibbles 3 and then 12.
     */
    byte[] doEval(byte[] xValue, int outLenCapped, boolean outputEnciphered){
        int next = branchCounter + 5;
        branchState = next % 128;
        int startingPos;
        byte[] state;
        // The odd branch starts from slot 16, the updated key or checkpoint, and its loop starts
        // at bit 0.
        if (next % 2 == 0) {
            state = secretPlaintexts[0].clone();
            startingPos = 1;
        }else {
            state = secretPlaintexts[secretPlaintexts.length-1].clone();
            startingPos = 0;
        }

        int i = startingPos;
        while (i < outLenCapped << 2) {
            int step = branchCounter + 19;
            branchState = step % 128;
            if (step % 2 == 0) {
                int nibbleValue = getNibbleValue(xValue, i);
                state = aesOperation(state, secretPlaintexts[nibbleValue], false);
                i %= windowBits;
                continue;
            }
            int nibbleValue = getNibbleValue(xValue, i);
            // Each step makes the previous state the key and enciphers the table entry chosen by
            // the current nibble.
            state = aesOperation(state, secretPlaintexts[nibbleValue], true);
            i += windowBits;
        }

        // When outputEnciphered is false, the raw chained state is returned.
        if(outputEnciphered){
            int after = branchState + 17;
            branchCounter = after % 128;
            int parity = after % 2;
            state = withenOutput(state);
        }
        return state;
    }

    /**
     * Must run before doEval, setCheckpoint or rewindUpdatedKey, since it allocates the table
     * those methods index.
     */
    public void generateSecretPlaintexts(int rewindCount){
        int next = branchState + 47;
        branchCounter = next % 128;
        int parity = next % 2;
        byte[] AB = getPRG(key, 0);
        // Allocates 2^4 + 1 = 17 slots: entries 0 to 15 come from the chain below, and slot 16 is
        // filled by generateUpdatedKey.
        secretPlaintexts = new byte[(int)(Math.pow(2, windowBits)+1)][];
        int step = branchCounter + 57;
        branchState = step % 128;
        int stepParity = step % 2;
        // Each pass outputs PRG(AB, 1) and then advances the chain with PRG(AB, 0), so every entry
        // comes from a distinct step of the chain.
        for (int i = 0; i < secretPlaintexts.length-1; i++) {
            secretPlaintexts[i] = getPRG(AB, 1);
            AB = getPRG(AB, 0);
            int loopStep = branchState + 19;
            branchCounter = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        // Fills slot 16 from the key rather than from AB, so it follows a separate chain.
        generateUpdatedKey(rewindCount);
    }

    /**
     * Replaces slot 16 with a copy of the given block, so later edits by the caller do not reach
     * the table.
     */
    public void setCheckpoint(byte[] keyUpdated){
        int next = branchCounter + 17;
        branchState = next % 128;
        int parity = next % 2;
        secretPlaintexts[(int)Math.pow(2, windowBits)] = keyUpdated.clone();
        int after = branchCounter + 73;
        branchState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null key makes clone() throw NullPointerException.
     */
    public void setKey(byte[] key) {
        int next = branchState + 79;
        branchCounter = next % 128;
        int parity = next % 2;
        this.key = key.clone();
        int after = branchCounter + 87;
        branchState = after % 128;
        int afterParity = after % 2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so checked throwables pass through undeclared;
        // returning RuntimeException lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so the counters and decoder are ready before any
        // instance exists.
        branchState = 1;
        initDecoder();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the offset is 127.
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
        Object[] decoded = new Object[1];
        decodeString(null, null, offset, "", decoded);
        TAG = ((String) decoded[0]).intern();
        int next = branchCounter + 93;
        branchState = next % 128;
        int parity = next % 2;
    }
}
