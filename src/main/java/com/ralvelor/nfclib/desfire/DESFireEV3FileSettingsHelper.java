/*
 * Converts DESFire EV3 file settings between settings objects and the raw byte layout the card
 * uses. parse reads a settings response: byte 0 picks the file type, byte 1 carries the
 * communication mode and option flags, bytes 2–3 carry four access-right nibbles, and
 * type-specific fields follow; value and record results are also written to a debug log.
 * toByteArray builds the base bytes and raises option bits in byte 0, and
 * generateFileSettingBitMapForDESFireEV3 appends additional access rights and, for standard data
 * files with SDM, the SDM block in the same order parse reads it. The static initializer calls
 * decode() before anything else, because decryptString and decodeDigraphs read the key and table
 * fields it sets, and those two routines produce TAG and every log label and exception message.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.CipherState;
import com.cipher.state.PlayfairState;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.UsageException;

import logging.SecureLogger;
import utils.StringByteEncoder;

import java.util.Arrays;

public final class DESFireEV3FileSettingsHelper {
    /**
     * Lookup grid for decodeDigraphs, set by decode(). Each entry is XORed with a 64-bit constant
     * into a fresh array before use, so this array itself is never changed.
     */
    private static char[] tableChars;
    /**
     * XORed with the same constant as tableChars; the low 16 bits of the result give numCols, the
     * side length of the square lookup grid.
     */
    private static char tableKeyChar;
    /**
     * keyInt, keyLong and keyChar are each XORed with one constant and folded into every output
     * character of decryptString; decode() sets them.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    /**
     * Computed once in the static initializer by decryptString and interned, so every use shares
     * one String instance.
     */
    private static final String TAG;
    private static int mixCounterA;
    private static int mixCounterB = 1;
    private static int mixCounterC;
    private static int mixCounterD;
    /**
     * Shared StringByteEncoder from CardCryptoHelper.getInstance(); parse uses it for big-number
     * conversion with toInt, and the transaction MAC branch of
     * generateFileSettingBitMapForDESFireEV3 uses it for concat.
     */
    static final StringByteEncoder mUtility;

    static {
        mixCounterC = 1;
        // Must run first: decryptString reads keyLong, keyInt and keyChar, and they stay at their
        // default zero until decode() assigns them.
        decode();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The key mask is 40068 minus the sign of the scroll friction: minus 1 when it is
        // positive, minus 0 when it is zero, plus 1 when negative.
        char tagKey = (char) (40068 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        // Masking the packed position 0 for its group part gives 0, so the carry shift passed
        // below is 0.
        int tagShift = ExpandableListView.getPackedPositionGroup(0L);
        Object[] tagOut = new Object[1];
        decryptString("", "", tagKey,
                "",
                tagShift, tagOut);
        // The decoded text comes back through the one-element array because decryptString returns
        // void.
        TAG = ((String) tagOut[0]).intern();
        // Assigned after TAG, so nothing in the initializer above may use mUtility.
        mUtility = CardCryptoHelper.getInstance();
        int counter = mixCounterD + 9;
        mixCounterC = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string and stores the result in out[0].
    private static void decryptString(String carrySeed, String keySeed, char keyMask, String input, int carryShift,
            Object[] out) {
        // A null input, keySeed or carrySeed gives a null array here, and the later length reads
        // then throw NullPointerException; there is no null result.
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] keySeedChars = keySeed != null ? keySeed.toCharArray() : null;
        char[] carrySeedChars;
        if (carrySeed != null) {
            int counter = mixCounterB + 61;
            mixCounterA = counter % 128;
            if (counter % 2 != 0) {
                carrySeed.toCharArray();
                throw null;
            }
            carrySeedChars = carrySeed.toCharArray();
        } else {
            carrySeedChars = null;
        }
        CipherState state = new CipherState();
        int keyLength = keySeedChars.length;
        // key and carry are padded to at least four chars because the loop indexes them modulo 4;
        // the arraycopy calls leave the padding as zero chars.
        char[] key = new char[Math.max(4, keyLength)];
        int carryLength = carrySeedChars.length;
        char[] carry = new char[Math.max(4, carryLength)];
        System.arraycopy(keySeedChars, 0, key, 0, keyLength);
        System.arraycopy(carrySeedChars, 0, carry, 0, carryLength);
        // The mask changes only key[0] and the shift only carry[2], so two calls with the same
        // seeds but a different mask or shift produce different character streams.
        key[0] ^= keyMask;
        carry[2] += (char) carryShift;
        int length = inputChars.length;
        char[] output = new char[length];
        state.index = 0;
        // Runs once per input character; state.index mirrors the loop position and is the value
        // the loop actually reads back.
        while (true) {
            int index = state.index;
            if (index >= length) {
                break;
            }
            int counter = mixCounterB + 121;
            mixCounterA = counter % 128;
            int parity = counter % 2;
            // For position i the mixer reads key[i % 4] and carry[(i + 2) % 4] and writes slot (i
            // + 3) % 4 of both arrays, so later positions depend on earlier ones.
            int carryIndex = (index + 2) % 4;
            int nextIndex = (index + 3) % 4;
            int product = key[index % 4] * 32718;
            char carryChar = carry[carryIndex];
            // Worked example: key[0] = 2 and carry[2] = 5 give 2 * 32718 = 65436, plus 5 is 65441,
            // and 65441 % 65535 = 65441, which becomes the mixed char.
            char mixed = (char) ((product + carryChar) % 65535);
            state.lastChar = mixed;
            // The new carry is the quotient by 65535 of the same kind of product. With key[3] = 3
            // and carryChar = 5: 98154 + 5 = 98159, divided by 65535 gives carry 1.
            carry[nextIndex] = (char) ((key[nextIndex] * 32718 + carryChar) / 65535);
            // The mixed value replaces the key slot, so the key evolves as characters are produced
            // and is not reused unchanged.
            key[nextIndex] = mixed;
            // The whole XOR is computed in long and cast to int and then char, so only the low 16
            // bits of each constant term affect the output character.
            output[index] = (char) (int) (inputChars[index] ^ mixed ^ (keyLong ^ 0xc1a348e4097a1536L)
                    ^ (int) (keyInt ^ 0xc1a348e4097a1536L) ^ (char) (int) (keyChar ^ 0xc1a348e4097a1536L));
            index++;
            state.index = index;
        }
        // The result goes to out[0] rather than a return value; every caller casts out[0] to
        // String and interns it.
        String outputStr = new String(output);
        int counter = mixCounterB + 17;
        mixCounterA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 24 / 0;
            out[0] = outputStr;
            return;
        }
        out[0] = outputStr;
    }

    // Decodes an obfuscated string using a digraph table and stores the result in out[0].
    private static void decodeDigraphs(int length, byte shift, String input, Object[] out) {
        // The input is cut or zero-padded to exactly length chars by Arrays.copyOf; a null input
        // gives null chars, and reading a pair or the odd tail then throws NullPointerException.
        char[] chars = input != null ? Arrays.copyOf(input.toCharArray(), length) : null;
        PlayfairState state = new PlayfairState();
        // Works on a decoded copy of the table so tableChars stays in its stored form for later
        // calls; with a null table the raw reference is used.
        char[] table = tableChars;
        if (table != null) {
            int tableLength = table.length;
            char[] decoded = new char[tableLength];
            int k = 0;
            while (k < tableLength) {
                int counter = mixCounterB + 67;
                mixCounterA = counter % 128;
                if (counter % 2 != 0) {
                    decoded[k] = (char) (int) (table[k] & 0x81c781a5df6ceca9L);
                    k >>>= 1;
                    continue;
                }
                decoded[k] = (char) (int) (table[k] ^ 0x81c781a5df6ceca9L);
                k++;
            }
            table = decoded;
        }
        // numCols is used as both row count and column count, so the table is read as a square
        // grid of numCols * numCols entries.
        char numCols = (char) (int) (0x81c781a5df6ceca9L ^ tableKeyChar);
        char[] result = new char[length];
        int limit;
        // For an odd length the last char is decoded alone and pairs stop before it. With length
        // 5: limit is 4, pairs (0,1) and (2,3) use the grid, and result[4] = chars[4] - shift.
        if (length % 2 != 0) {
            int counter = mixCounterA + 101;
            mixCounterB = counter % 128;
            if (counter % 2 == 0) {
                limit = length + 13;
                result[limit] = (char) (chars[limit] >> shift);
            } else {
                limit = length - 1;
                result[limit] = (char) (chars[limit] - shift);
            }
        } else {
            // Even lengths are covered entirely by pairs.
            limit = length;
        }
        // With fewer than two chars in the pair range there is nothing to look up, and result
        // keeps only the odd tail, if any.
        if (limit > 1) {
            state.pos = 0;
            while (true) {
                int pos = state.pos;
                if (pos >= limit) {
                    break;
                }
                // Each pair is read from positions pos and pos + 1, so pos advances by 2;
                // PlayfairState only mirrors the locals.
                char first = chars[pos];
                state.first = first;
                char second = chars[pos + 1];
                state.second = second;
                // Identical chars in a pair skip the grid and are only shifted down by shift,
                // since a same-cell pair would have no row or column move to make.
                if (first == second) {
                    int counter = mixCounterA + 15;
                    mixCounterB = counter % 128;
                    int parity = counter % 2;
                    result[pos] = (char) (first - shift);
                    result[pos + 1] = (char) (second - shift);
                } else {
                    // A char code is read as a grid cell: row = code / numCols and column = code %
                    // numCols. With numCols = 8, code 19 is row 2, column 3.
                    int rowFirst = first / numCols;
                    state.rowFirst = rowFirst;
                    int colFirst = first % numCols;
                    state.colFirst = colFirst;
                    int rowSecond = second / numCols;
                    state.rowSecond = rowSecond;
                    int colSecond = second % numCols;
                    state.colSecond = colSecond;
                    // Same column: each char moves up one row with wrap-around, because adding
                    // numCols - 1 before the modulo avoids a negative value; with numCols = 8, row
                    // 0 becomes row 7.
                    if (colFirst == colSecond) {
                        int shiftedRowFirst = state.rowFirst = (rowFirst + numCols - 1) % numCols;
                        int shiftedRowSecond = state.rowSecond = (rowSecond + numCols - 1) % numCols;
                        result[pos] = table[shiftedRowFirst * numCols + colFirst];
                        result[pos + 1] = table[shiftedRowSecond * numCols + colSecond];
                    } else if (rowFirst == rowSecond) {
                        int shiftedColFirst = state.colFirst = (colFirst + numCols - 1) % numCols;
                        int shiftedColSecond = state.colSecond = (colSecond + numCols - 1) % numCols;
                        result[pos] = table[rowFirst * numCols + shiftedColFirst];
                        result[pos + 1] = table[rowSecond * numCols + shiftedColSecond];
                    } else {
                        result[pos] = table[rowFirst * numCols + colSecond];
                        result[pos + 1] = table[rowSecond * numCols + colFirst];
                    }
                }
                pos += 2;
                state.pos = pos;
            }
        }
        // A fixed XOR is applied last to every position, including the odd tail char set before
        // the pair loop.
        for (int pos = 0; pos < length; pos++) {
            int counter = mixCounterB + 67;
            mixCounterA = counter % 128;
            int parity = counter % 2;
            result[pos] ^= 0x359a;
        }
        out[0] = new String(result);
    }

    /**
     * Sets the key fields read by decryptString and the table fields read by decodeDigraphs; the
     * static initializer calls it before its first decryptString call.
     */
    static void decode() {
        keyLong = -916926362864017723L;
        keyChar = '\u1536';
        keyInt = 158995766;
        tableChars = new char[]{};
        tableKeyChar = '\uecae';
    }

    /**
     * Appends the type-specific tail to an already built settings array and returns it. data[0] is
     * the option byte and is changed in place; each concat returns a new array, so callers must
     * use the returned array. Standard data files may get both additional access rights and the
     * SDM block; backup, record and value files get only additional access rights; transaction MAC
     * files get only the TMC limit; any other type is returned as given.
     */
    public static byte[] generateFileSettingBitMapForDESFireEV3(byte[] data, DESFireEV3File.EV3FileSettings settings) {
        DESFireEV3File.EV3FileType type = settings.getType();
        // Starts as 0x80, the UID mirroring bit that parse tests in data[7]; it is cleared to 0
        // below only when mirroring is off.
        byte sdmOptions = -128;
        if (type != DESFireEV3File.EV3FileType.DataStandard) {
            if (type == DESFireEV3File.EV3FileType.DataBackup) {
                DESFireEV3File.BackupEV3DataFileSettings backupDataFileSettings = (DESFireEV3File.BackupEV3DataFileSettings) settings;
                if (backupDataFileSettings.getNumberOfAdditionalAccessRights() != null) {
                    // The int OR with 0xffffff80 narrows back to the byte, so it sets bit 7 of the
                    // option byte, the flag parse tests with 0x80 before it reads additional
                    // access rights.
                    data[0] |= 0xffffff80;
                    // Layout after the base bytes: one byte with the number of additional access
                    // conditions, then the additional access rights bytes.
                    data = CardCryptoHelper.getInstance()
                            .concat(data, new byte[]{backupDataFileSettings.getNumberOfAdditionalAccessConditions()},
                            backupDataFileSettings.getNumberOfAdditionalAccessRights());
                }
                return data;
            }
            // RecordCyclic skips this block and RecordLinear skips the next one, so both reach the
            // shared record handling below through the RecordFileSettings cast.
            if (type != DESFireEV3File.EV3FileType.RecordCyclic) {
                int counter = mixCounterD + 91;
                mixCounterC = counter % 128;
                int parity = counter % 2;
                if (type != DESFireEV3File.EV3FileType.RecordLinear) {
                    if (type == DESFireEV3File.EV3FileType.Value) {
                        int valueCounter = mixCounterD + 117;
                        mixCounterC = valueCounter % 128;
                        if (valueCounter % 2 == 0) {
                            ((DESFireEV3File.ValueFileSettings) settings).getNumberOfAdditionalAccessRights();
                            throw null;
                        }
                        DESFireEV3File.ValueFileSettings valueFileSettings = (DESFireEV3File.ValueFileSettings) settings;
                        if (valueFileSettings.getNumberOfAdditionalAccessRights() != null) {
                            data[0] |= 0xffffff80;
                            data = CardCryptoHelper.getInstance()
                                    .concat(data, new byte[]{valueFileSettings.getNumberOfAdditionalAccessConditions()},
                                    valueFileSettings.getNumberOfAdditionalAccessRights());
                        }
                        return data;
                    }
                    if (type == DESFireEV3File.EV3FileType.TransactionMac) {
                        int macCounter = mixCounterC + 5;
                        mixCounterD = macCounter % 128;
                        if (macCounter % 2 != 0) {
                            ((DESFireEV3File.EV3TransactionMacFileSettings) settings).isTMCLimitEnabled();
                            throw null;
                        }
                        DESFireEV3File.EV3TransactionMacFileSettings transactionMacFileSettings = (DESFireEV3File.EV3TransactionMacFileSettings) settings;
                        // Only when the TMC limit is enabled are its bytes appended; parse reads
                        // this limit from bytes 6–10 when data[1] bit 0x20 is set.
                        return transactionMacFileSettings.isTMCLimitEnabled()
                                ? mUtility.concat(data, transactionMacFileSettings.getTmcLimit()) : data;
                    }
                    int otherCounter = mixCounterD + 47;
                    mixCounterC = otherCounter % 128;
                    int otherParity = otherCounter % 2;
                    // Types with no extra tail leave data unchanged.
                    return data;
                }
            }
            // Linear and cyclic record settings share this path and append additional access
            // rights the same way as the data types.
            DESFireEV3File.RecordFileSettings recordFileSettings = (DESFireEV3File.RecordFileSettings) settings;
            if (recordFileSettings.getNumberOfAdditionalAccessRights() != null) {
                int counter = mixCounterD + 101;
                mixCounterC = counter % 128;
                int parity = counter % 2;
                data[0] |= 0xffffff80;
                data = CardCryptoHelper.getInstance()
                        .concat(data, new byte[]{recordFileSettings.getNumberOfAdditionalAccessConditions()},
                        recordFileSettings.getNumberOfAdditionalAccessRights());
            }
            return data;
        }
        // Reached only for DataStandard, the one type that can carry an SDM block after its
        // additional access rights.
        DESFireEV3File.StdEV3DataFileSettings stdDataFileSettings = (DESFireEV3File.StdEV3DataFileSettings) settings;
        if (stdDataFileSettings.getNumberOfAdditionalAccessRights() != null) {
            int counter = mixCounterC + 101;
            mixCounterD = counter % 128;
            int parity = counter % 2;
            data[0] |= 0xffffff80;
            data = CardCryptoHelper.getInstance()
                    .concat(data, new byte[]{stdDataFileSettings.getNumberOfAdditionalAccessConditions()},
                    stdDataFileSettings.getNumberOfAdditionalAccessRights());
        }
        if (stdDataFileSettings.isSDMEnabled()) {
            // Bit 0x40 of the option byte marks SDM; parse sets sdmEnabled from the same bit of
            // data[1].
            data[0] |= 0x40;
            if (!stdDataFileSettings.isUIDMirroringEnabled()) {
                sdmOptions = 0;
            }
            // Read counter, read counter limit and file data encryption use bits 0x40, 0x20 and
            // 0x10 of the SDM options byte, the bits parse tests in data[7].
            if (stdDataFileSettings.isSDMReadCounterEnabled()) {
                sdmOptions |= 0x40;
            }
            if (stdDataFileSettings.isSDMReadCounterLimitEnabled()) {
                sdmOptions |= 0x20;
            }
            if (stdDataFileSettings.isSDMEncryptFileDataEnabled()) {
                int counter = mixCounterC + 3;
                mixCounterD = counter % 128;
                sdmOptions = (byte) (counter % 2 != 0 ? sdmOptions ^ 0x5f : sdmOptions | 0x10);
            }
            // Bit 0 is always set in the written byte. Example: mirroring on and read counter on
            // gives 0x80 | 0x40 | 0x01 = 0xC1.
            byte options = (byte) (sdmOptions | 1);
            // The SDM block starts with the options byte and then the SDM access rights bytes;
            // parse expects them at data[7] and data[8..10).
            byte[] withOptions = CardCryptoHelper.getInstance().concat(data, new byte[]{options});
            data = CardCryptoHelper.getInstance().concat(withOptions, stdDataFileSettings.getSdmAccessRights());

            // Taken from the high nibble of the second SDM access-rights byte, so the value is
            // always 0–15; 14 gates the UID and read counter offsets and 0–4 gates the PICC data
            // offset.
            byte accessRightMask = (byte) (stdDataFileSettings.getSdmAccessRights()[1] >> 4 & 0xf);
            if (stdDataFileSettings.isUIDMirroringEnabled()) {
                int counter = mixCounterC + 29;
                mixCounterD = counter % 128;
                int parity = counter % 2;
                // UID offset is only present when the SDM access key is 0xE
                if (accessRightMask == 14) {
                    // The UID offset needs both mirroring enabled and the nibble equal to 14;
                    // parse uses the same pair of conditions before reading three bytes.
                    data = CardCryptoHelper.getInstance().concat(data, stdDataFileSettings.getUidOffset());
                }
            }
            // SDM read counter offset is only present when the SDM access key is 0xE
            if (stdDataFileSettings.isSDMReadCounterEnabled() && accessRightMask == 14) {
                // Same gate as the UID offset but tied to the read counter flag, and written after
                // the UID offset so parse's running offset matches.
                data = CardCryptoHelper.getInstance().concat(data, stdDataFileSettings.getSdmReadCounterOffset());
            }
            // PICC data offset is present when the SDM access key is 0x0-0x4
            if (accessRightMask >= 0 && accessRightMask <= 4) {
                // The lower bound check is always true because the nibble is already masked to
                // 0–15.
                data = CardCryptoHelper.getInstance().concat(data, stdDataFileSettings.getPiccDataOffset());
            }

            // The low nibble of the same access-rights byte; when it is 15 none of the three
            // MAC-related fields below are written, and parse skips them under the same test.
            byte fileAccessMask = (byte) (stdDataFileSettings.getSdmAccessRights()[1] & 0xf);
            if (fileAccessMask != 15) {
                // Location of the SDM MAC input
                data = CardCryptoHelper.getInstance().concat(data, stdDataFileSettings.getSdmMacInputOffset());
            }
            // Encryption offset and length sit between the MAC input offset and the MAC offset, so
            // the three checks must stay in this order to match parse.
            if (fileAccessMask != 15 && stdDataFileSettings.isSDMEncryptFileDataEnabled()) {
                // SDM encryption offset and length
                byte[] withEncryptionOffset = CardCryptoHelper.getInstance()
                        .concat(data, stdDataFileSettings.getSdmEncryptionOffset());
                data = CardCryptoHelper.getInstance()
                        .concat(withEncryptionOffset, stdDataFileSettings.getSdmEncryptionLength());
            }
            if (fileAccessMask != 15) {
                // SDM MAC offset
                data = CardCryptoHelper.getInstance().concat(data, stdDataFileSettings.getSdmMacOffset());
            }
            // The read counter limit is the last SDM field; parse reads it at the final running
            // offset, after all gated fields.
            if (stdDataFileSettings.isSDMReadCounterLimitEnabled()) {
                int counter = mixCounterD + 53;
                mixCounterC = counter % 128;
                if (counter % 2 == 0) {
                    StringByteEncoder utility = CardCryptoHelper.getInstance();
                    byte[][] parts = new byte[3][];
                    parts[1] = data;
                    parts[0] = stdDataFileSettings.getSdmReadCounterLimit();
                    data = utility.concat(parts);
                } else {
                    data = CardCryptoHelper.getInstance().concat(data, stdDataFileSettings.getSdmReadCounterLimit());
                }
            }
        }
        // The SDM-disabled case reaches here with only the additional access rights, if any,
        // appended.
        int counter = mixCounterD + 47;
        mixCounterC = counter % 128;
        int parity = counter % 2;
        return data;
    }

    /**
     * Builds a settings object from a settings response. Data shorter than 6 bytes or null falls
     * through to InvalidResponseLengthException; data types go to the shared data-file path,
     * value, record and transaction MAC types each have a branch, and any other type byte raises
     * UsageException. The array is only read, never changed.
     */
    public static DESFireEV3File.EV3FileSettings parse(byte[] data) {
        if (data != null && data.length >= 6) {
            boolean isStandard;
            // Standard and backup are detected with EV3FileType.get, while the remaining types are
            // matched with DESFireFile.FileType.get on the same byte.
            if (DESFireEV3File.EV3FileType.get(data[0]) == DESFireEV3File.EV3FileType.DataStandard) {
                isStandard = true;
            } else {
                isStandard = false;
            }
            boolean isBackup = DESFireEV3File.EV3FileType.get(data[0]) == DESFireEV3File.EV3FileType.DataBackup;
            if (!isStandard && !isBackup) {
                // Value layout: lower limit at bytes 4–8, upper limit at 8–12, value at 12–16, and
                // a flag byte at 16; additional access rights follow from offset 18.
                if (DESFireFile.FileType.get(data[0]) == DESFireFile.FileType.Value) {
                    byte b = data[1];
                    DESFireEV3File.ValueFileSettings valueFileSettings;
                    // Bit 7 of the file option marks additional access rights
                    if ((b & 0x80) == 0x80) {
                        DESFireEV2.AdditionalAccessRightsInfo additionalAccessRightsInfo = DESFireEV2
                                .retrieveAdditionalAccessRightsInfo(data, 18);
                        IDESFireEV1.CommunicationType commSett = IDESFireEV1.CommunicationType.get(data[1]);
                        byte accessRights1 = data[3];
                        // The mask after the shift strips sign extension: data[3] = 0xE3 is -29 as
                        // a byte, >> 4 gives -2, and & 0x0f gives 14, with low nibble 3.
                        byte accessRights2 = (byte) ((accessRights1 >> 4) & 0x0f);
                        byte accessRights3 = (byte) (accessRights1 & 0x0f);
                        byte accessRightsLow = data[2];
                        byte accessRights4 = (byte) ((accessRightsLow >> 4) & 0x0f);
                        byte accessRights5 = (byte) (accessRightsLow & 0x0f);
                        // Arrays.copyOfRange zero-fills past the array end, but data[16] below
                        // needs at least 17 bytes or it throws ArrayIndexOutOfBoundsException.
                        int lowerLimit = mUtility.toInt(Arrays.copyOfRange(data, 4, 8));
                        int upperLimit = mUtility.toInt(Arrays.copyOfRange(data, 8, 12));
                        int value = mUtility.toInt(Arrays.copyOfRange(data, 12, 16));
                        byte lce = data[16];
                        // Bit 0 of byte 16 sets limited credit and bit 1 sets free get value; for
                        // 0x03 both are true.
                        boolean limitedCredEnabled = (lce & 0x01) == 1;
                        boolean freeGetValue = (lce & 0x02) == 0x02;
                        byte addrns = additionalAccessRightsInfo.numberOfAdditionalAccessRights;
                        byte[] addrCt = additionalAccessRightsInfo.additionalAccessRights;
                        valueFileSettings = new DESFireEV3File.ValueFileSettings(commSett, accessRights2, accessRights3,
                                accessRights4, accessRights5, lowerLimit, upperLimit, value, limitedCredEnabled,
                                freeGetValue, addrns, addrCt);
                    } else {
                        IDESFireEV1.CommunicationType commSett = IDESFireEV1.CommunicationType.get(b);
                        byte accessRights1 = data[3];
                        byte accessRightsLow = data[2];
                        int lowerLimit = mUtility.toInt(Arrays.copyOfRange(data, 4, 8));
                        int upperLimit = mUtility.toInt(Arrays.copyOfRange(data, 8, 12));
                        int value = mUtility.toInt(Arrays.copyOfRange(data, 12, 16));
                        byte lce = data[16];
                        valueFileSettings = new DESFireEV3File.ValueFileSettings(commSett,
                                (byte) ((accessRights1 >> 4) & 0x0f), (byte) (accessRights1 & 0x0f),
                                (byte) ((accessRightsLow >> 4) & 0x0f), (byte) (0x0f & accessRightsLow), lowerLimit,
                                upperLimit, value, (lce & 0x01) == 1, (lce & 0x02) == 0x02);
                    }
                    // The debug line is assembled as tag plus alternating label and value pairs;
                    // each label and the tag are produced at runtime by decryptString or
                    // decodeDigraphs, with lengths, masks and shifts computed from platform calls.
                    SecureLogger logger = DESFireCommand.modulesObj.getLogger();
                    SecureLogger.LogTag logTag = SecureLogger.LogTag.DEBUG;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    char decryptChar = (char) (40067 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    int decryptShift = ViewConfiguration.getLongPressTimeout() >> 16;
                    Object[] tagOut = new Object[1];
                    decryptString("", "", decryptChar,
                            "",
                            decryptShift, tagOut);
                    String tagText = ((String) tagOut[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 58.
                    int decodeLen = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 58;
                    byte decodeShift = (byte) (167 - AndroidCharacter.getMirror('0'));
                    Object[] lowerLimitLabel = new Object[1];
                    decodeDigraphs(decodeLen, decodeShift,
                            "",
                            lowerLimitLabel);
                    builder.append(((String) lowerLimitLabel[0]).intern()).append(valueFileSettings.lowerLimit);
                    // Color.blue(0) is 0, so 31 chars are decoded.
                    int upperLimitLen = 31 - Color.blue(0);
                    byte upperLimitShift = (byte) ((android.os.Process.myTid() >> 22) + 52);
                    Object[] upperLimitLabel = new Object[1];
                    decodeDigraphs(upperLimitLen, upperLimitShift,
                            "",
                            upperLimitLabel);
                    builder.append(((String) upperLimitLabel[0]).intern()).append(valueFileSettings.upperLimit);
                    int changeAccessLen = 35 - TextUtils.indexOf("", "", 0, 0);
                    byte changeAccessShift = (byte) (4 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    Object[] changeAccessLabel = new Object[1];
                    decodeDigraphs(changeAccessLen, changeAccessShift,
                            "",
                            changeAccessLabel);
                    builder.append(((String) changeAccessLabel[0]).intern()).append(valueFileSettings.changeAccess);
                    char readAccessChar = (char) (33169 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    int readAccessShift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                    Object[] readAccessLabel = new Object[1];
                    decryptString("", "", readAccessChar,
                            "",
                            readAccessShift, readAccessLabel);
                    builder.append(((String) readAccessLabel[0]).intern()).append(valueFileSettings.readAccess);
                    float complexToFloat1 = TypedValue.complexToFloat(0);
                    int readWriteLen = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 36;
                    byte readWriteShift = (byte) (113 - TextUtils.indexOf("", ""));
                    Object[] readWriteLabel = new Object[1];
                    decodeDigraphs(readWriteLen, readWriteShift,
                            "",
                            readWriteLabel);
                    builder.append(((String) readWriteLabel[0]).intern()).append(valueFileSettings.readWriteAccess);
                    char writeAccessChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int writeAccessShift = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] writeAccessLabel = new Object[1];
                    decryptString("", "", writeAccessChar,
                            "",
                            writeAccessShift, writeAccessLabel);
                    builder.append(((String) writeAccessLabel[0]).intern()).append(valueFileSettings.writeAccess);
                    int comSettingsLen = 34 - TextUtils.indexOf("", "", 0, 0);
                    byte comSettingsShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 58);
                    Object[] comSettingsLabel = new Object[1];
                    decodeDigraphs(comSettingsLen, comSettingsShift,
                            "",
                            comSettingsLabel);
                    // Logging happens before the return, so it runs for every value file this
                    // method parses.
                    logger.log(logTag, tagText,
                            builder.append(((String) comSettingsLabel[0]).intern())
                                    .append(valueFileSettings.comSettings.name()).toString());
                    return valueFileSettings;
                }
                // Linear record layout: maximum record count at bytes 4–7, record size at 7–10 and
                // current record count at 10–13, three bytes each; additional access rights follow
                // from offset 14.
                if (DESFireFile.FileType.get(data[0]) == DESFireFile.FileType.RecordLinear) {
                    byte b = data[1];
                    DESFireEV3File.LinearRecordFileSettings linearRecordFileSettings;
                    if ((b & 0x80) == 0x80) {
                        DESFireEV2.AdditionalAccessRightsInfo additionalAccessRightsInfo = DESFireEV2
                                .retrieveAdditionalAccessRightsInfo(data, 14);
                        IDESFireEV1.CommunicationType commSett = IDESFireEV1.CommunicationType.get(data[1]);
                        byte accessRights1 = data[3];
                        byte accessRightsLow = data[2];
                        int maxNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 4, 7));
                        int recordSize = mUtility.toInt(Arrays.copyOfRange(data, 7, 10));
                        int currentNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 10, 13));
                        byte addrns = additionalAccessRightsInfo.numberOfAdditionalAccessRights;
                        byte[] addrCt = additionalAccessRightsInfo.additionalAccessRights;
                        linearRecordFileSettings = new DESFireEV3File.LinearRecordFileSettings(commSett,
                                (byte) ((accessRights1 >> 4) & 0x0f), (byte) (accessRights1 & 0x0f),
                                (byte) ((accessRightsLow >> 4) & 0x0f), (byte) (0x0f & accessRightsLow),
                                maxNumberOfRecords, recordSize, currentNumberOfRecords, addrns, addrCt);
                    } else {
                        IDESFireEV1.CommunicationType commSett = IDESFireEV1.CommunicationType.get(b);
                        byte accessRights1 = data[3];
                        byte accessRightsLow = data[2];
                        int maxNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 4, 7));
                        int recordSize = mUtility.toInt(Arrays.copyOfRange(data, 7, 10));
                        int currentNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 10, 13));
                        linearRecordFileSettings = new DESFireEV3File.LinearRecordFileSettings(commSett,
                                (byte) ((accessRights1 >> 4) & 0x0f), (byte) (accessRights1 & 0x0f),
                                (byte) ((accessRightsLow >> 4) & 0x0f), (byte) (0x0f & accessRightsLow),
                                maxNumberOfRecords, recordSize, currentNumberOfRecords);
                    }
                    // Same logging scheme as the value branch, with record-specific labels and
                    // values.
                    SecureLogger logger = DESFireCommand.modulesObj.getLogger();
                    SecureLogger.LogTag logTag = SecureLogger.LogTag.DEBUG;
                    char decryptChar = (char) (View.resolveSizeAndState(0, 0, 0) + 40067);
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    Object[] tagOut = new Object[1];
                    decryptString("", "", decryptChar,
                            "",
                            absoluteGravity, tagOut);
                    String tagText = ((String) tagOut[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int decodeLen = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 61;
                    byte decodeShift = (byte) (49 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    Object[] maxRecordsLabel = new Object[1];
                    decodeDigraphs(decodeLen, decodeShift,
                            "",
                            maxRecordsLabel);
                    builder.append(((String) maxRecordsLabel[0]).intern())
                            .append(linearRecordFileSettings.maxNumberOfRecords);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int recordSizeLen = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 25;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    byte recordSizeShift = (byte) (3 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    Object[] recordSizeLabel = new Object[1];
                    decodeDigraphs(recordSizeLen, recordSizeShift,
                            "",
                            recordSizeLabel);
                    builder.append(((String) recordSizeLabel[0]).intern()).append(linearRecordFileSettings.recordSize);
                    char currentRecordsChar = (char) (45498 - TextUtils.getOffsetBefore("", 0));
                    float scrollFriction1 = ViewConfiguration.getScrollFriction();
                    int currentRecordsShift = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1;
                    Object[] currentRecordsLabel = new Object[1];
                    decryptString("", "", currentRecordsChar,
                            "",
                            currentRecordsShift, currentRecordsLabel);
                    builder.append(((String) currentRecordsLabel[0]).intern())
                            .append(linearRecordFileSettings.currentNumberOfRecords);
                    char changeAccessChar = (char) (KeyEvent.normalizeMetaState(0) + 29740);
                    int changeAccessShift = -1216946793 - ExpandableListView.getPackedPositionType(0L);
                    Object[] changeAccessLabel = new Object[1];
                    decryptString("", "", changeAccessChar,
                            "",
                            changeAccessShift, changeAccessLabel);
                    builder.append(((String) changeAccessLabel[0]).intern())
                            .append(linearRecordFileSettings.changeAccess);
                    char readAccessChar = (char) (48267 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int readAccessShift = 657184121
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    Object[] readAccessLabel = new Object[1];
                    decryptString("", "", readAccessChar,
                            "",
                            readAccessShift, readAccessLabel);
                    builder.append(((String) readAccessLabel[0]).intern()).append(linearRecordFileSettings.readAccess);
                    char readWriteChar = (char) (17444 - TextUtils.indexOf("", '0'));
                    int readWriteShift = 2142397358 + (android.os.Process.myPid() >> 22);
                    Object[] readWriteLabel = new Object[1];
                    decryptString("", "", readWriteChar,
                            "",
                            readWriteShift, readWriteLabel);
                    builder.append(((String) readWriteLabel[0]).intern())
                            .append(linearRecordFileSettings.readWriteAccess);
                    int writeAccessLen = View.combineMeasuredStates(0, 0) + 29;
                    byte writeAccessShift = (byte) ((android.os.Process.myPid() >> 22) + 52);
                    Object[] writeAccessLabel = new Object[1];
                    decodeDigraphs(writeAccessLen, writeAccessShift,
                            "",
                            writeAccessLabel);
                    builder.append(((String) writeAccessLabel[0]).intern()).append(linearRecordFileSettings.writeAccess);
                    int comSettingsLen = 28 - TextUtils.lastIndexOf("", '0', 0, 0);
                    byte comSettingsShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 58);
                    Object[] comSettingsLabel = new Object[1];
                    decodeDigraphs(comSettingsLen, comSettingsShift,
                            "",
                            comSettingsLabel);
                    logger.log(logTag, tagText,
                            builder.append(((String) comSettingsLabel[0]).intern())
                                    .append(linearRecordFileSettings.comSettings.name()).toString());
                    // The settings object is returned only after the log call completes.
                    return linearRecordFileSettings;
                }
                // Cyclic record files use exactly the linear layout and differ only in the
                // settings class built.
                if (DESFireFile.FileType.get(data[0]) == DESFireFile.FileType.RecordCyclic) {
                    byte b = data[1];
                    DESFireEV3File.CyclicRecordFileSettings recordFileSetting;
                    if ((b & 0x80) == 0x80) {
                        DESFireEV2.AdditionalAccessRightsInfo additionalAccessRightsInfo = DESFireEV2
                                .retrieveAdditionalAccessRightsInfo(data, 14);
                        IDESFireEV1.CommunicationType commSett = IDESFireEV1.CommunicationType.get(data[1]);
                        byte accessRights1 = data[3];
                        byte accessRightsLow = data[2];
                        int maxNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 4, 7));
                        int recordSize = mUtility.toInt(Arrays.copyOfRange(data, 7, 10));
                        int currentNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 10, 13));
                        byte addrns = additionalAccessRightsInfo.numberOfAdditionalAccessRights;
                        byte[] addrCt = additionalAccessRightsInfo.additionalAccessRights;
                        recordFileSetting = new DESFireEV3File.CyclicRecordFileSettings(commSett,
                                (byte) ((accessRights1 >> 4) & 0x0f), (byte) (accessRights1 & 0x0f),
                                (byte) ((accessRightsLow >> 4) & 0x0f), (byte) (0x0f & accessRightsLow),
                                maxNumberOfRecords, recordSize, currentNumberOfRecords, addrns, addrCt);
                    } else {
                        IDESFireEV1.CommunicationType commSett = IDESFireEV1.CommunicationType.get(b);
                        byte accessRights1 = data[3];
                        byte accessRightsLow = data[2];
                        int maxNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 4, 7));
                        int recordSize = mUtility.toInt(Arrays.copyOfRange(data, 7, 10));
                        int currentNumberOfRecords = mUtility.toInt(Arrays.copyOfRange(data, 10, 13));
                        recordFileSetting = new DESFireEV3File.CyclicRecordFileSettings(commSett,
                                (byte) ((accessRights1 >> 4) & 0x0f), (byte) (accessRights1 & 0x0f),
                                (byte) ((accessRightsLow >> 4) & 0x0f), (byte) (0x0f & accessRightsLow),
                                maxNumberOfRecords, recordSize, currentNumberOfRecords);
                    }
                    // Same logging scheme as the linear branch, written for the cyclic settings
                    // object.
                    SecureLogger logger = DESFireCommand.modulesObj.getLogger();
                    SecureLogger.LogTag logTag = SecureLogger.LogTag.DEBUG;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char decryptChar = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40067);
                    int decryptShift = TextUtils.indexOf("", '0', 0, 0) + 1;
                    Object[] tagOut = new Object[1];
                    decryptString("", "", decryptChar,
                            "",
                            decryptShift, tagOut);
                    String tagText = ((String) tagOut[0]).intern();
                    StringBuilder builder = new StringBuilder();
                    char maxRecordsChar = (char) KeyEvent.normalizeMetaState(0);
                    int maxRecordsShift = 48 - AndroidCharacter.getMirror('0');
                    Object[] maxRecordsLabel = new Object[1];
                    decryptString("", "", maxRecordsChar,
                            "",
                            maxRecordsShift, maxRecordsLabel);
                    builder.append(((String) maxRecordsLabel[0]).intern())
                            .append(recordFileSetting.maxNumberOfRecords);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char recordSizeChar = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int recordSizeShift = -171884283 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] recordSizeLabel = new Object[1];
                    decryptString("", "", recordSizeChar,
                            "",
                            recordSizeShift, recordSizeLabel);
                    builder.append(((String) recordSizeLabel[0]).intern()).append(recordFileSetting.recordSize);
                    int currentRecordsLen = 42 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    byte currentRecordsShift = (byte) (64 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    Object[] currentRecordsLabel = new Object[1];
                    decodeDigraphs(currentRecordsLen, currentRecordsShift,
                            "",
                            currentRecordsLabel);
                    builder.append(((String) currentRecordsLabel[0]).intern())
                            .append(recordFileSetting.currentNumberOfRecords);
                    char changeAccessChar = (char) (46278 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                    int changeAccessShift = ImageFormat.getBitsPerPixel(0) + 1;
                    Object[] changeAccessLabel = new Object[1];
                    decryptString("", "", changeAccessChar,
                            "",
                            changeAccessShift, changeAccessLabel);
                    builder.append(((String) changeAccessLabel[0]).intern()).append(recordFileSetting.changeAccess);
                    char readAccessChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    Object[] readAccessLabel = new Object[1];
                    decryptString("", "", readAccessChar,
                            "",
                            resolveSizeAndState, readAccessLabel);
                    builder.append(((String) readAccessLabel[0]).intern()).append(recordFileSetting.readAccess);
                    char readWriteChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 37699);
                    int readWriteShift = ViewConfiguration.getPressedStateDuration() >> 16;
                    Object[] readWriteLabel = new Object[1];
                    decryptString("", "", readWriteChar,
                            "",
                            readWriteShift, readWriteLabel);
                    builder.append(((String) readWriteLabel[0]).intern()).append(recordFileSetting.readWriteAccess);
                    int writeAccessLen = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 40;
                    byte writeAccessShift = (byte) (92 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    Object[] writeAccessLabel = new Object[1];
                    decodeDigraphs(writeAccessLen, writeAccessShift,
                            "",
                            writeAccessLabel);
                    builder.append(((String) writeAccessLabel[0]).intern()).append(recordFileSetting.writeAccess);
                    int comSettingsLen = Color.rgb(0, 0, 0) + 16777256;
                    byte comSettingsShift = (byte) (58 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    Object[] comSettingsLabel = new Object[1];
                    decodeDigraphs(comSettingsLen, comSettingsShift,
                            "",
                            comSettingsLabel);
                    logger.log(logTag, tagText,
                            builder.append(((String) comSettingsLabel[0]).intern())
                                    .append(recordFileSetting.comSettings.name()).toString());
                    return recordFileSetting;
                }
                // Transaction MAC layout: bit 0x20 of data[1] flags a TMC limit, byte 4 is TMKey,
                // byte 5 is TMVersion, and the limit is bytes 6–10; additional access rights are
                // not read for this type.
                if (DESFireFile.FileType.get(data[0]) == DESFireFile.FileType.TransactionMac) {
                    boolean isTmcLimitEnabled = (data[1] & 0x20) == 0x20;
                    IDESFireEV1.CommunicationType commSett = IDESFireEV1.CommunicationType.get(data[1]);
                    byte accessRights1 = data[3];
                    byte accessRightsLow = data[2];
                    byte TMKey = data[4];
                    byte TMVersion = data[5];
                    DESFireEV3File.EV3TransactionMacFileSettings macFileSetting = new DESFireEV3File.EV3TransactionMacFileSettings(
                            commSett, (byte) ((accessRights1 >> 4) & 0x0f), (byte) (accessRights1 & 0x0f),
                            (byte) ((accessRightsLow >> 4) & 0x0f), (byte) (0x0f & accessRightsLow), TMKey, TMVersion);
                    if (isTmcLimitEnabled) {
                        macFileSetting.setTMCLimitEnabled(true);
                        // The limit is copied only when the flag is set; toByteArray raises the
                        // same 0x20 bit when the limit is enabled.
                        macFileSetting.setTmcLimit(Arrays.copyOfRange(data, 6, 10));
                    }
                    return macFileSetting;
                }
                // Reached for a type byte that matches none of the handled types; the message text
                // is decoded at runtime before the exception is thrown.
                char decryptChar = (char) (ExpandableListView.getPackedPositionGroup(0L) + 40269);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int decryptShift = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 573782413;
                Object[] messageOut = new Object[1];
                decryptString("", "", decryptChar,
                        "",
                        decryptShift, messageOut);
                String message = ((String) messageOut[0]).intern();
                throw new UsageException(message);
            }
            // Data files take their communication mode from
            // DESFireUtil.getCommunicationModeForFile, unlike the other types, which call
            // CommunicationType.get directly.
            IDESFireEV1.CommunicationType communicationModeForFile = DESFireUtil.getCommunicationModeForFile(data[1]);
            boolean sdmEnabled;
            // Bit 0x40 of data[1] is the SDM flag that generateFileSettingBitMapForDESFireEV3 and
            // toByteArray raise in the option byte.
            if ((data[1] & 0x40) == 64) {
                sdmEnabled = true;
            } else {
                sdmEnabled = false;
            }
            byte accessRights1 = data[3];
            byte accessRights2 = (byte) ((accessRights1 >> 4) & 0x0f);
            byte accessRights3 = (byte) (accessRights1 & 0x0f);
            byte accessRightsLow = data[2];
            byte accessRights4 = (byte) ((accessRightsLow >> 4) & 0x0f);
            byte accessRights5 = (byte) (accessRightsLow & 0x0f);
            // The file size is three bytes at 4–7, and byte 7 is left for the SDM options.
            int fileSize = CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(data, 4, 7));
            DESFireEV3File.EV3DataFileSettings dataFileSettings;
            if ((data[1] & 0x80) == 0x80) {
                DESFireEV2.AdditionalAccessRightsInfo additionalAccessRightsInfo = DESFireEV2
                        .retrieveAdditionalAccessRightsInfo(data, 8);
                if (isStandard) {
                    byte addrns = additionalAccessRightsInfo.numberOfAdditionalAccessRights;
                    byte[] addrCt = additionalAccessRightsInfo.additionalAccessRights;
                    dataFileSettings = new DESFireEV3File.StdEV3DataFileSettings(communicationModeForFile, accessRights2,
                            accessRights3, accessRights4, accessRights5, fileSize, addrns, addrCt);
                } else {
                    byte addrns = additionalAccessRightsInfo.numberOfAdditionalAccessRights;
                    byte[] addrCt = additionalAccessRightsInfo.additionalAccessRights;
                    dataFileSettings = new DESFireEV3File.BackupEV3DataFileSettings(communicationModeForFile,
                            accessRights2, accessRights3, accessRights4, accessRights5, fileSize, addrns, addrCt);
                }
            } else if (isStandard) {
                dataFileSettings = new DESFireEV3File.StdEV3DataFileSettings(communicationModeForFile, accessRights2,
                        accessRights3, accessRights4, accessRights5, fileSize);
            } else {
                dataFileSettings = new DESFireEV3File.BackupEV3DataFileSettings(communicationModeForFile, accessRights2,
                        accessRights3, accessRights4, accessRights5, fileSize);
            }
            // Set in both cases so a false flag clears the SDM state on the new object as well.
            dataFileSettings.setSDMEnabled(sdmEnabled);
            // The SDM block is read only when byte 7 exists; later copyOfRange calls past the end
            // return zero-filled arrays.
            if (sdmEnabled && data.length > 7) {
                byte sdmOptions = data[7];
                boolean uidMirroring = (sdmOptions & 0x80) == 0x80;
                boolean readCounter = (sdmOptions & 0x40) == 64;
                boolean readCounterLimit = (sdmOptions & 0x20) == 32;
                boolean encryptFileData = (sdmOptions & 0x10) == 16;
                dataFileSettings.setUIDMirroringEnabled(uidMirroring);
                dataFileSettings.setSDMReadCounterEnabled(readCounter);
                dataFileSettings.setSDMReadCounterLimitEnabled(readCounterLimit);
                dataFileSettings.setSDMEncryptFileDataEnabled(encryptFileData);
                // SDM access rights are bytes 8–10; their second byte supplies both nibbles that
                // decide which offset fields follow.
                byte[] sdmAccessRights = Arrays.copyOfRange(data, 8, 10);
                dataFileSettings.setSdmAccessRights(sdmAccessRights);
                byte sdmAccessByte = sdmAccessRights[1];
                byte accessRightMask = (byte) (sdmAccessByte >> 4 & 0xf);
                byte fileAccessMask = (byte) (sdmAccessByte & 0xf);
                // A running offset starting at 10 walks the three-byte fields in the order
                // generateFileSettingBitMapForDESFireEV3 writes them.
                int offset;
                if (uidMirroring && accessRightMask == 14) {
                    dataFileSettings.setUidOffset(Arrays.copyOfRange(data, 10, 13));
                    offset = 13;
                } else {
                    offset = 10;
                }
                if (readCounter && accessRightMask == 14) {
                    int end = offset + 3;
                    dataFileSettings.setSdmReadCounterOffset(Arrays.copyOfRange(data, offset, end));
                    offset = end;
                }
                // The nibble is masked to 0–15, so this test matches values 0–4.
                if (accessRightMask <= 4) {
                    int end = offset + 3;
                    dataFileSettings.setPiccDataOffset(Arrays.copyOfRange(data, offset, end));
                    offset = end;
                }
                // Worked example with mirroring and read counter on, high nibble 14, low nibble 2,
                // no encryption and no limit: UID 10–13, read counter 13–16, PICC skipped, MAC
                // input 16–19, MAC offset 19–22.
                if (fileAccessMask != 15) {
                    int end = offset + 3;
                    dataFileSettings.setSdmMacInputOffset(Arrays.copyOfRange(data, offset, end));
                    if (encryptFileData) {
                        // With encryption the encryption offset is offset+3..+6 and the length is
                        // offset+6..+9, which pushes the MAC offset to offset+9..+12.
                        int encryptionOffsetEnd = offset + 6;
                        dataFileSettings.setSdmEncryptionOffset(Arrays.copyOfRange(data, end, encryptionOffsetEnd));
                        end = offset + 9;
                        dataFileSettings.setSdmEncryptionLength(Arrays.copyOfRange(data, encryptionOffsetEnd, end));
                    }
                    // offset ends just past the MAC offset so the read counter limit, if any,
                    // comes next.
                    offset = end + 3;
                    dataFileSettings.setSdmMacOffset(Arrays.copyOfRange(data, end, offset));
                }
                if (readCounterLimit) {
                    // The limit is read at whatever position the gated fields left, so it depends
                    // on all the flags above.
                    dataFileSettings.setSdmReadCounterLimit(Arrays.copyOfRange(data, offset, offset + 3));
                }
            }
            return dataFileSettings;
        }
        // Reached for null or data shorter than 6 bytes; the exception message is decoded at
        // runtime.
        char decryptChar = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2245);
        int decryptShift = 827622158 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] messageOut = new Object[1];
        decryptString("", "", decryptChar,
                "",
                decryptShift, messageOut);
        String message = ((String) messageOut[0]).intern();
        throw new InvalidResponseLengthException(message);
    }

    /**
     * Produces the base settings bytes from EV3FileSettings.toByteArray and raises flags in option
     * byte 0: 0x40 for SDM on standard files, bit 7 for additional access rights on every type but
     * transaction MAC, and 0x20 for an enabled TMC limit. It appends nothing; the additional
     * rights and SDM fields come from generateFileSettingBitMapForDESFireEV3, whose own OR of the
     * same bits has no further effect. Any other type returns null.
     */
    public static byte[] toByteArray(DESFireEV3File.EV3FileSettings settings) {
        DESFireEV3File.EV3FileType type = settings.type;
        byte[] data;

        if (type == DESFireEV3File.EV3FileType.DataStandard) {
            DESFireEV3File.StdEV3DataFileSettings datafileSetting = (DESFireEV3File.StdEV3DataFileSettings) settings;
            data = DESFireEV3File.EV3FileSettings.toByteArray(settings);
            if (datafileSetting.isSDMEnabled()) {
                data[0] |= 0x40;
            }
            if (datafileSetting.getNumberOfAdditionalAccessRights() != null) {
                // (byte) (0xFF << 7) narrows 0x7F80 to 0x80, so this sets bit 7 only.
                data[0] |= (byte) (0xFF << 7); // Addtional Access Condition bit for enabling AA
            }
        } else if (type == DESFireEV3File.EV3FileType.DataBackup) {
            DESFireEV3File.BackupEV3DataFileSettings dataFileSetting = (DESFireEV3File.BackupEV3DataFileSettings) settings;
            data = DESFireEV3File.EV3FileSettings.toByteArray(settings);
            if (dataFileSetting.getNumberOfAdditionalAccessRights() != null) {
                int counter = mixCounterD + 1;
                mixCounterC = counter % 128;
                if (counter % 2 == 0) {
                    data[0] &= (byte) (0x1A ^ data[1]);
                } else {
                    // Addtional Access Condition bit for enabling AA
                    data[0] |= (byte) (0xFF << 7);
                }
            }
        } else if (type == DESFireEV3File.EV3FileType.RecordLinear) {
            int counter = mixCounterD + 71;
            mixCounterC = counter % 128;
            int parity = counter % 2;
            DESFireEV3File.LinearRecordFileSettings file = (DESFireEV3File.LinearRecordFileSettings) settings;
            // Linear record files only raise bit 7 when additional access rights are present.
            data = DESFireEV3File.EV3FileSettings.toByteArray(settings);
            if (file.getNumberOfAdditionalAccessRights() != null) {
                data[0] |= (byte) (0xFF << 7);
            }
        } else if (type == DESFireEV3File.EV3FileType.RecordCyclic) {
            int counter = mixCounterD + 31;
            mixCounterC = counter % 128;
            if (counter % 2 == 0) {
                DESFireEV3File.CyclicRecordFileSettings file = (DESFireEV3File.CyclicRecordFileSettings) settings;
                DESFireEV3File.EV3FileSettings.toByteArray(settings);
                file.getNumberOfAdditionalAccessRights();
                throw null;
            }
            DESFireEV3File.CyclicRecordFileSettings file = (DESFireEV3File.CyclicRecordFileSettings) settings;
            // Cyclic record files follow the same rule as linear ones.
            data = DESFireEV3File.EV3FileSettings.toByteArray(settings);
            if (file.getNumberOfAdditionalAccessRights() != null) {
                // Addtional Access Condition bit for enabling AA
                data[0] |= (byte) (0xFF << 7);
            }
        } else if (type == DESFireEV3File.EV3FileType.Value) {
            DESFireEV3File.ValueFileSettings file = (DESFireEV3File.ValueFileSettings) settings;
            // Value files also get only the bit 7 flag here.
            data = DESFireEV3File.EV3FileSettings.toByteArray(settings);
            if (file.getNumberOfAdditionalAccessRights() != null) {
                // Addtional Access Condition bit for enabling AA
                data[0] |= (byte) (0xFF << 7);
            }
        } else if (type == DESFireEV3File.EV3FileType.TransactionMac) {
            DESFireEV3File.EV3TransactionMacFileSettings file = (DESFireEV3File.EV3TransactionMacFileSettings) settings;
            data = DESFireEV3File.EV3FileSettings.toByteArray(settings);
            if (file.isTMCLimitEnabled()) {
                // Sets the same 0x20 bit that parse reads from data[1] to detect a TMC limit.
                data[0] |= 0x20;
            }
        } else {
            // Types not listed above give no bytes, so callers must handle a null result.
            data = null;
        }
        return data;
    }
}
