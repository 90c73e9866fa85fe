/*
 * Holds tag protocol constants (vendor ID, two instruction bytes, memory sizes) and a set of
 * message and action strings that are built when the class loads. The static block first loads key
 * material through initKeys. Then, for each string, it works out a seed, or a shift and length
 * pair, from Android framework calls, passes it to one of two decoders, and interns the result.
 * decryptStringPair undoes a two-character grid substitution and then XORs every character.
 * decryptString XORs each character from index 4 on with one of four leading key characters and
 * drops those four. Both decoders also rewrite the shared static counters sequenceCounter and
 * sequenceIndex.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.support.DecodeHelper;
import com.decoder.support.PlayfairState;

public class NTAGPrimeConstants {

    /* Common Command Definitions - Start */
    public static final byte NXP_VENDOR_ID = (byte) 0x04;
    /* Common Command Definitions - End */

    /* NTAG413 DNA Specific Command Definitions - Start */

    /*
     * Note: For ease of reference of Hex Codes, the following notation is
     * followed:
     *
     * Instructions - all commands are defines as CMD_<Command Name>
     */

    // Instruction set
    public static final byte CMD_GET_FILE_SETTINGS = (byte) 0xF5;
    /**
     * This is the same instruction byte that NTAG424GetFileCounters writes into its APDU.
     */
    public static final byte CMD_GET_NFCCounter = (byte) 0xF6;

    /* NTAG413 DNA Specific Command Definitions - End */

    /* NTAG413 DNA Memory Size Definitions - Start */
    public static final int TOTAL_MEMORY = 0xa0; /* NTAG413 DNA Memory 160 Bytes */
    public static final int TOTAL_USER_MEMORY = 0x1a0; /* NTAG413 DNA Memory 416 Bytes */

    /* NTAG413 DNA Memory Size Definitions - End */

    public static final String INVALID_DATA_LENGTH;
    /**
     * These finals have no initializer. Each is assigned exactly once in the static block below,
     * and Java rejects the class if any one is left unassigned.
     */
    public static final String INCORRECT_DATA_LENGTH;
    public static final String NULL_DATA_ERR;
    public static final String EVENT_STR_TOKEN;

    public static final String ACTION_READ_BINARY;
    public static final String ACTION_UPDATE_BINARY;
    public static final String ACTION_NDEF_WRITE;
    public static final String ACTION_NDEF_READ;

    public static final String NTag413DNA;
    public static final String CATEGORY_TAG_OPERATION;
    public static final String KEY_CANNOT_BE_NULL;
    public static final String CARD_KEY_NUMBER_ERR_MSG;

    public static final String FILE_NUMBER_ERR_MSG;
    public static final String DELIVERY_TYPE;
    public static final String NT4H2421G0;

    /**
     * The two decoders rewrite these with step values taken modulo 128, so after an update they
     * stay in the range 0 to 127.
     */
    private static int sequenceCounter = 1;
    private static int sequenceIndex;
    private static char keyChar;
    private static long keyValue;

    /**
     * keyTable, keyChar and keyValue are read by both decoders and are set only by initKeys.
     */
    private static char[] keyTable;

    private static int initState = 1;
    private static int baseValue;

    static {

        // This must run before any decode call. Otherwise keyTable, keyChar and keyValue would
        // still hold their defaults (null, '\0' and 0) when the decoders read them.
        initKeys();

        // Each shift or length is a framework call plus a constant. Color.green(0) is (0 >> 8) &
        // 0xFF = 0, so the shift is 10. View.getDefaultSize(0, 0) sees an UNSPECIFIED measure spec
        // and returns the size 0, so the length is 46.
        byte invalidDataLengthShift = (byte) (10 - Color.green(0));
        int invalidDataLengthSize = 46 - View.getDefaultSize(0, 0);
        Object[] invalidDataLengthResult = new Object[1];
        // The decoders return their text through a one-element array. Interning makes equal
        // strings share one instance.
        decryptStringPair(invalidDataLengthShift, "", invalidDataLengthSize, invalidDataLengthResult);
        INVALID_DATA_LENGTH = ((String) invalidDataLengthResult[0]).intern();

        // Any framework value below 65536 becomes 0 after >> 16, so seeds built this way are 0.
        int incorrectDataLengthSeed = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] incorrectDataLengthResult = new Object[1];
        decryptString("", incorrectDataLengthSeed, incorrectDataLengthResult);
        INCORRECT_DATA_LENGTH = ((String) incorrectDataLengthResult[0]).intern();

        int nullDataErrSeed = View.MeasureSpec.getSize(0);
        Object[] nullDataErrResult = new Object[1];
        decryptString("", nullDataErrSeed, nullDataErrResult);
        NULL_DATA_ERR = ((String) nullDataErrResult[0]).intern();

        // getMirror returns '0' unchanged because digits have no mirror form, so the seed is '0' -
        // 48 = 0.
        int eventStrTokenSeed = AndroidCharacter.getMirror('0') - 48;
        Object[] eventStrTokenResult = new Object[1];
        decryptString("", eventStrTokenSeed, eventStrTokenResult);
        EVENT_STR_TOKEN = ((String) eventStrTokenResult[0]).intern();

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // This is the sign of the timeout minus one: a positive timeout gives 0, zero gives -1,
        // and a negative timeout gives -2.
        int readBinarySeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
        Object[] readBinaryResult = new Object[1];
        decryptString("", readBinarySeed, readBinaryResult);
        ACTION_READ_BINARY = ((String) readBinaryResult[0]).intern();

        int updateBinarySeed = Color.alpha(0);
        Object[] updateBinaryResult = new Object[1];
        decryptString("", updateBinarySeed, updateBinaryResult);
        ACTION_UPDATE_BINARY = ((String) updateBinaryResult[0]).intern();

        int ndefWriteSeed = KeyEvent.getDeadChar(0, 0);
        Object[] ndefWriteResult = new Object[1];
        decryptString("", ndefWriteSeed, ndefWriteResult);
        ACTION_NDEF_WRITE = ((String) ndefWriteResult[0]).intern();

        byte ndefReadShift = (byte) (76 - View.MeasureSpec.getSize(0));
        int ndefReadSize = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
        Object[] ndefReadResult = new Object[1];
        decryptStringPair(ndefReadShift, "", ndefReadSize, ndefReadResult);
        ACTION_NDEF_READ = ((String) ndefReadResult[0]).intern();

        int tagNameSeed = ExpandableListView.getPackedPositionType(0L);
        Object[] tagNameResult = new Object[1];
        decryptString("", tagNameSeed, tagNameResult);
        NTag413DNA = ((String) tagNameResult[0]).intern();

        int categorySeed = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        Object[] categoryResult = new Object[1];
        decryptString("", categorySeed, categoryResult);
        CATEGORY_TAG_OPERATION = ((String) categoryResult[0]).intern();

        byte keyNullShift = (byte) (8 - Drawable.resolveOpacity(0, 0));
        int keyNullSize = (ViewConfiguration.getTapTimeout() >> 16) + 18;
        Object[] keyNullResult = new Object[1];
        decryptStringPair(keyNullShift, "", keyNullSize, keyNullResult);
        KEY_CANNOT_BE_NULL = ((String) keyNullResult[0]).intern();

        int cardKeyNumberSeed = 48 - AndroidCharacter.getMirror('0');
        Object[] cardKeyNumberResult = new Object[1];
        decryptString("", cardKeyNumberSeed, cardKeyNumberResult);
        CARD_KEY_NUMBER_ERR_MSG = ((String) cardKeyNumberResult[0]).intern();

        byte fileNumberShift = (byte) (90 - TextUtils.indexOf("", "", 0, 0));
        int fileNumberSize = TextUtils.indexOf("", "") + 54;
        Object[] fileNumberResult = new Object[1];
        decryptStringPair(fileNumberShift, "", fileNumberSize, fileNumberResult);
        FILE_NUMBER_ERR_MSG = ((String) fileNumberResult[0]).intern();

        byte deliveryTypeShift = (byte) (124 - MotionEvent.axisFromString(""));
        int deliveryTypeSize = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
        Object[] deliveryTypeResult = new Object[1];
        decryptStringPair(deliveryTypeShift, "", deliveryTypeSize, deliveryTypeResult);
        DELIVERY_TYPE = ((String) deliveryTypeResult[0]).intern();

        byte productShift = (byte) (105 - (ViewConfiguration.getTouchSlop() >> 8));
        int productSize = 10 - TextUtils.getOffsetAfter("", 0);
        Object[] productResult = new Object[1];
        decryptStringPair(productShift, "", productSize, productResult);
        NT4H2421G0 = ((String) productResult[0]).intern();

        int nextState = baseValue + 25;
        initState = nextState % 128;
        int nextParity = nextState % 2;
    }

    // Decodes a string that was encoded pairwise with a Playfair-like table
    private static void decryptStringPair(byte shift, String encoded, int length, Object[] result) {
        int counter = sequenceCounter;
        int step = counter + 31;
        sequenceIndex = step % 128;
        int stepParity = step % 2;
        Object chars;
        // A non-null input is copied into an array of exactly length characters, padded with '\0'
        // or truncated. A null input stays null, and indexing it later throws a
        // NullPointerException.
        if (encoded != null) {
            counter += 103;
            sequenceIndex = counter % 128;
            int counterParity = counter % 2;
            chars = Arrays.copyOf(encoded.toCharArray(), length);
        } else {
            chars = encoded;
        }
        char[] input = (char[]) chars;
        PlayfairState state = new PlayfairState();
        char[] table = keyTable;
        // The substitution table is stored masked. Each entry is XORed with the long constant, and
        // the char cast keeps only the low 16 bits of that 64-bit result.
        if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            int tableStep = sequenceCounter + 101;
            sequenceIndex = tableStep % 128;
            int tableParity = tableStep % 2;
            for (int index = 0; index < tableLength; index++) {
                decodedTable[index] = (char) (int) (table[index] ^ 0x81c781a5df6ceca9L);
            }
            table = decodedTable;
        }
        // side is the width of the square table. Characters map into it row-major, as row = c /
        // side and column = c % side, so it is taken from keyChar with the same mask.
        char side = (char) (int) (0x81c781a5df6ceca9L ^ keyChar);
        char[] output = new char[length];
        int pairedLength;
        // An odd length leaves the last character without a partner, so it is only shifted back.
        // For length 5, the pairs are 0-1 and 2-3, and output[4] = input[4] - shift.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            output[pairedLength] = (char) (input[pairedLength] - shift);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            state.index = 0;
            while (true) {
                int index = state.index;
                if (index >= pairedLength) {
                    break;
                }
                char first = input[index];
                state.firstChar = first;
                char second = input[index + 1];
                state.secondChar = second;
                // A pair of identical characters skips the table lookup and is only shifted back.
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[index + 1] = (char) (second - shift);
                } else {
                    int firstRow = first / side;
                    state.firstRow = firstRow;
                    int firstCol = first % side;
                    state.firstCol = firstCol;
                    int secondRow = second / side;
                    state.secondRow = secondRow;
                    int secondCol = second % side;
                    state.secondCol = secondCol;
                    // When both characters share a column, each moves up one row with wrap-around:
                    // with side 5, row 0 becomes (0 + 4) % 5 = 4.
                    if (firstCol == secondCol) {
                        int rowStep = sequenceCounter + 103;
                        sequenceIndex = rowStep % 128;
                        int rowParity = rowStep % 2;
                        int shiftedFirstRow = state.firstRow = (firstRow + side - 1) % side;
                        int shiftedSecondRow = state.secondRow = (secondRow + side - 1) % side;
                        output[index] = table[shiftedFirstRow * side + firstCol];
                        output[index + 1] = table[shiftedSecondRow * side + secondCol];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstCol = state.firstCol = (firstCol + side - 1) % side;
                        int shiftedSecondCol = state.secondCol = (secondCol + side - 1) % side;
                        output[index] = table[firstRow * side + shiftedFirstCol];
                        output[index + 1] = table[secondRow * side + shiftedSecondCol];
                    } else {
                        output[index] = table[firstRow * side + secondCol];
                        output[index + 1] = table[secondRow * side + firstCol];
                    }
                }
                index += 2;
                state.index = index;
            }
        }
        // This XOR runs on every position, including the odd tail and identical pairs, after all
        // lookups are done.
        for (int index = 0; index < length; index++) {
            output[index] ^= 0x359a;
        }
        result[0] = new String(output);
    }

    // Decodes a string whose first four characters act as a rolling key
    private static void decryptString(String encoded, int seed, Object[] result) {
        Object chars = encoded;
        int step = sequenceIndex + 89;
        sequenceCounter = step % 128;
        convert:
        {
            if (step % 2 == 0) {
                int trap = 0 / 0;
                if (encoded == null) {
                    break convert;
                }
            } else if (encoded == null) {
                break convert;
            }
            // A null input skips this conversion and reaches DecodeHelper.prepare as null.
            chars = encoded.toCharArray();
            int nextStep = sequenceIndex + 89;
            sequenceCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        char[] input = (char[]) chars;
        DecodeHelper helper = new DecodeHelper();
        // The key is keyValue XOR the constant; the loop below recomputes that same product term
        // for each position.
        char[] decoded = DecodeHelper.prepare(keyValue ^ 0x735a8a4c0b094192L, input, seed);
        // Positions 0 to 3 are never rewritten, so each later character is XORed with an unchanged
        // key character.
        helper.position = 4;
        while (true) {
            int position = helper.position;
            if (position >= decoded.length) {
                break;
            }
            int loopStep = sequenceCounter + 3;
            sequenceIndex = loopStep % 128;
            int loopParity = loopStep % 2;
            int offset = helper.offset = position - 4;
            // For position 6 the offset is 2: the character is XORed with decoded[2] and with 2
            // times the key. That product is a long, cut to an int and then to 16 bits by the char
            // cast.
            decoded[position] = (char) (int) (decoded[position] ^ decoded[position % 4] ^ offset * (keyValue ^ 0x735a8a4c0b094192L));
            position++;
            helper.position = position;
        }
        // The four key characters are dropped, so the string is four characters shorter than the
        // decoded array.
        result[0] = new String(decoded, 4, decoded.length - 4);
    }

    /**
     * The static block calls this first. Calling it again resets the same three key fields.
     */
    static void initKeys() {
        keyTable = new char[] {

        };
        keyChar = 0xecae;
        keyValue = 6248589113745842252L;
    }

}
