/*
 * Builds the byte payload that describes an NFC tag file's settings: four access keys, a
 * communication mode, and an optional Secure Dynamic Messaging (SDM) section with mirroring flags,
 * SDM keys and byte offsets. getInstance validates the access values and the mode, then constructs
 * the object; setters then configure the SDM fields. toByteArray packs the access keys two per
 * byte and either returns a three-byte plain form or, when SDM is enabled, appends the SDM
 * options, the SDM access rights and whichever three-byte offsets the flags call for. Every method
 * also advances static counters that are shared by all instances. toString and the validation
 * errors build their text at run time through two character-decoding helpers.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.ArrayCursor;
import com.cipher.state.StringDecodeState;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.UsageException;

import utils.StringByteEncoder;

/**
 * Holds four access nibbles and the mode, fixed at construction, plus SDM settings that stay
 * mutable. Instances come only from getInstance, which runs every check before the private
 * constructor is reached.
 */
public final class NTag413DNAFileSettings {
    // Counters advanced on every call; they only steer the branches below.
    private static int decodeCounter;
    /**
     * decodeCounter and decodeParity are advanced by the two decode helpers, and callCounter and
     * callParity by every other method. All four are static, so every instance reads and writes
     * the same values.
     */
    private static int decodeParity = 1;
    private static int callParity = 1;
    private static int callCounter;
    /**
     * These two flags pick which input form decryptStringArray reads. With decodeMode at its
     * initial true, the byte-string branch runs whatever apduMode holds.
     */
    private static boolean apduMode = true;
    /**
     * keyLong and keyInt feed the character arithmetic in decryptIntKeyed and decryptStringArray
     * respectively.
     */
    private static long keyLong = 4370005507947493319L;
    private static int keyInt = -1243844605;
    private static boolean decodeMode = true;
    /**
     * Lookup table indexed by decryptStringArray. Each call unmasks it into a fresh array, so the
     * stored array itself is never modified.
     */
    private static char[] keyChars = {};

    /**
     * Each of these four access nibbles passes validateAccessValues before construction.
     * generateAccessRightsBitMap packs them into two bytes.
     */
    private final byte mReadAccess;
    private final byte mWriteAccess;
    private final byte mReadWriteAccess;
    private final byte mChangeAccess;
    /**
     * Decides in toByteArray between the three-byte plain settings and the longer SDM layout.
     */
    private final boolean mSDMEnable;
    /**
     * Key for SDM file reads. It defaults to 15, and while it stays 15,
     * generateBitMapForChangeFileSettings leaves out both MAC offset sections.
     */
    private byte mEnableSDMFileReadWithKey = (byte) 15;
    /**
     * Key for SDM counter reads, 14 by default. It lands in the low nibble of the first SDM
     * access-rights byte, with the high nibble forced to 0xF.
     */
    private byte mEnableSDMCounterReadWithKey = (byte) 14;
    /**
     * The UID offset is emitted only when this flag and PICC data mirroring are both on. The
     * counter offset likewise needs mEnableReadNfcCounter together with PICC data mirroring.
     */
    private boolean mEnableVCUIDMirroring;
    private boolean mEnablePICCDataMirroring;
    private boolean mEnableReadNfcCounter;
    /**
     * Each offset starts at -1 and is written through CardCryptoHelper.toBytes only when its
     * section is emitted.
     */
    private byte mUIDOffset = (byte) -1;
    private byte mNfcCtrOffset = (byte) -1;
    private byte mMacInputOffset = (byte) -1;
    private byte mMacOffset = (byte) -1;
    /**
     * fileSize and mFileType are set after construction and surface in getters and toString, but
     * toByteArray never reads them.
     */
    private int fileSize;
    /**
     * Must not be null; checkForNull rejects null in getInstance. Its getValue byte opens both
     * serialized forms.
     */
    private final INTag413DNA.CommunicationMode mCommunicationMode;
    private INTag413DNA.FileType mFileType;

    /**
     * Stores the arguments as given, with no checks of its own; getInstance validates everything
     * before calling this.
     */
    private NTag413DNAFileSettings(boolean sdmEnable, byte readAccess, byte writeAccess, byte readWriteAccess, byte changeAccess, INTag413DNA.CommunicationMode communicationMode) {
        mSDMEnable = sdmEnable;
        mReadAccess = readAccess;
        mWriteAccess = writeAccess;
        mReadWriteAccess = readWriteAccess;
        mChangeAccess = changeAccess;
        mCommunicationMode = communicationMode;
    }

    // Decodes an obfuscated string through the character table into result[0].
    private static void decryptStringArray(String encodedChars, int[] encodedInts, int offset, String encodedBytes, Object[] result) {
        // Any failure in the body, checked or not, is rethrown unchanged through sneakyThrow.
        try {
            byte[] bytes = null;
            // The byte form of encodedBytes is read only by the decodeMode branch. The counter
            // arithmetic here does not feed the result.
            if (encodedBytes != null) {
                int next = decodeCounter + 9;
                decodeParity = next % 128;
                int parity = next % 2;
                bytes = encodedBytes.getBytes();
            }
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            ArrayCursor cursor = new ArrayCursor();
            // Each table character is XORed with the long constant and cut back to char, giving an
            // unmasked copy. A null table is used as is.
            char[] table = keyChars;
            if (table != null) {
                int next = decodeCounter + 49;
                decodeParity = next % 128;
                int length;
                char[] unmasked;
                if (next % 2 == 0) {
                    length = table.length;
                    unmasked = new char[length];
                } else {
                    length = table.length;
                    unmasked = new char[length];
                }
                for (int index = 0; index < length; index++) {
                    unmasked[index] = (char) (int) (table[index] ^ 0xd423615ab5dc70a2L);
                }
                table = unmasked;
            }
            // shift is subtracted from every looked-up table character in all three branches.
            int shift = (int) (0xd423615ab5dc70a2L ^ keyInt);
            // Exactly one branch runs: decodeMode reads the bytes; otherwise a false apduMode
            // reads encodedInts; otherwise the characters of encodedChars are read.
            if (decodeMode) {
                int state = decodeParity;
                int next = state + 49;
                decodeCounter = next % 128;
                int parity = next % 2;
                // The output has the same length as the input. cursor.limit keeps that length
                // while a local copy is decremented for indexing.
                char[] decoded = new char[cursor.limit = bytes.length];
                cursor.index = 0;
                int nextAgain = state + 115;
                decodeCounter = nextAgain % 128;
                int parityAgain = nextAgain % 2;
                while (true) {
                    int index = cursor.index;
                    int limit = cursor.limit;
                    if (index >= limit) {
                        break;
                    }
                    // limit - 1 - index walks the input from its end while output fills from the
                    // front. For a three-element input, output positions 0, 1 and 2 take input
                    // elements 2, 1 and 0.
                    limit--;
                    // The input byte plus offset chooses the table slot, and shift is then
                    // subtracted from the character found there.
                    decoded[index] = (char) (table[bytes[limit - index] + offset] - shift);
                    index++;
                    cursor.index = index;
                }
                result[0] = new String(decoded);
                return;
            }
            if (!apduMode) {
                // Same reversed walk as the byte branch, except that offset is subtracted from
                // each int before it indexes the table.
                char[] decoded = new char[cursor.limit = encodedInts.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int limit = cursor.limit;
                    if (index >= limit) {
                        break;
                    }
                    limit--;
                    decoded[index] = (char) (table[encodedInts[limit - index] - offset] - shift);
                    index++;
                    cursor.index = index;
                }
                result[0] = new String(decoded);
                return;
            }
            // Last branch, over the characters of encodedChars. It is also reversed, with offset
            // subtracted before the table lookup.
            char[] decoded = new char[cursor.limit = chars.length];
            cursor.index = 0;
            while (true) {
                int index = cursor.index;
                int limit = cursor.limit;
                if (index >= limit) {
                    break;
                }
                int next = decodeCounter + 87;
                decodeParity = next % 128;
                int parity = next % 2;
                limit--;
                decoded[index] = (char) (table[chars[limit - index] - offset] - shift);
                index++;
                cursor.index = index;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns quietly for a non-null mode. For null it decodes a message and throws
     * UsageException, which getInstance lets propagate to its caller.
     */
    private static void checkForNull(INTag413DNA.CommunicationMode mode) {
        int counter = callCounter;
        int next = counter + 5;
        callParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (mode != null) {
            counter += 71;
            callParity = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return;
        }
        // The decode offset is derived from a platform call rather than written as a literal. The
        // decoded text is interned before it becomes the exception message.
        int offset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] result = new Object[1];
        decryptStringArray(null, null, offset, "", result);
        String message = ((String) result[0]).intern();
        throw new UsageException(message);
    }

    // Decodes an obfuscated string with a numeric key into result[0].
    private static void decryptIntKeyed(String encoded, int key, Object[] result) {
        // Works in two passes: the characters are first mixed into longs, then truncated back to
        // chars.
        char[] chars = null;
        if (encoded != null) {
            int next = decodeCounter + 67;
            decodeParity = next % 128;
            if (next % 2 == 0) {
                encoded.toCharArray();
                throw null;
            }
            chars = encoded.toCharArray();
        }
        StringDecodeState state = new StringDecodeState();
        state.key = key;
        int length = chars.length;
        long[] values = new long[length];
        state.index = 0;
        int next = decodeParity + 37;
        decodeCounter = next % 128;
        int parity = next % 2;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            int step = decodeParity + 93;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                values[index] = (chars[index] ^ (long) index - state.key) % (keyLong / 6547720603638363982L);
                state.index = 0;
                continue;
            }
            // Multiplication binds before XOR, so each character is XORed with index * key and
            // then with keyLong and the constant. At index 0 the product is 0, so the character
            // enters only the constant XOR.
            long mixed = chars[index] ^ (long) index * state.key;
            values[index] = keyLong ^ 0x5ade2d329c5ef74eL ^ mixed;
            index++;
            state.index = index;
        }
        // The second pass keeps the low 16 bits of each long as the output character.
        char[] decoded = new char[length];
        state.index = 0;
        while (true) {
            int index = state.index;
            if (index >= chars.length) {
                break;
            }
            int step = decodeParity + 109;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                decoded[index] = (char) (int) values[index];
            } else {
                decoded[index] = (char) (int) values[index];
                index++;
            }
            state.index = index;
        }
        result[0] = new String(decoded);
    }

    /**
     * Packs four 4-bit keys into two bytes: readWrite in the high nibble and change in the low
     * nibble, then read high and write low. For example, readWrite 0, change 14, read 14 and write
     * 0 give 0x0E, 0xE0. The masks with 240 and 15 stop a value from spilling into its neighbour's
     * nibble.
     */
    private byte[] generateAccessRightsBitMap() {
        int next = callParity + 25;
        callCounter = next % 128;
        int parity = next % 2;
        byte[] bitMap = new byte[]{(byte) ((byte) (this.getReadWriteAccess() << 4 & 240) | 15 & this.getChangeAccess()), (byte) ((byte) (this.getReadAccess() << 4 & 240) | 15 & this.getWriteAccess())};
        int after = callCounter + 23;
        callParity = after % 128;
        int afterParity = after % 2;
        return bitMap;
    }

    /**
     * Assembles the SDM layout in a fixed order: the mode byte, the two access-rights bytes, the
     * SDM options byte and the two SDM access-rights bytes. Then come the UID offset and the
     * counter offset when enabled, and finally the MAC input and MAC offsets. With every section
     * present and three-byte offsets, that is 3+1+2+3+3+3+3 = 18 bytes.
     */
    private byte[] generateBitMapForChangeFileSettings(byte[] accessRights) {
        // OR 64 sets bit 6 of the mode byte on this SDM path only, so a mode value of 0x03 becomes
        // 0x43. The plain form in toByteArray leaves the bit clear.
        byte[] header = new byte[]{(byte) (this.mCommunicationMode.getValue() & 255 | 64), accessRights[0], accessRights[1]};
        byte sdmOptions = this.generateSDMOptionsBitMap();
        byte[] withOptions = CardCryptoHelper.getInstance().appendByte(header, sdmOptions);
        byte[] sdmAccessRights = this.generateSDMAccessRightsBitMap();
        byte[] settings = CardCryptoHelper.getInstance().concat(withOptions, sdmAccessRights);
        // A null result means the section is skipped entirely, so the payload shrinks by three
        // bytes instead of carrying filler.
        byte[] uidOffset = this.generateUIDOffsetBytes();
        if (uidOffset != null) {
            settings = CardCryptoHelper.getInstance().concat(settings, uidOffset);
        }
        byte[] nfcCtrOffset = this.generateNfcCtrOffsetBytes();
        if (nfcCtrOffset != null) {
            settings = CardCryptoHelper.getInstance().concat(settings, nfcCtrOffset);
        }
        // A file read key of 15 leaves out both MAC sections. Any other accepted key appends the
        // input offset first, then the MAC offset.
        if (this.getEnableSDMFileReadWithKey() != 15) {
            int next = callParity + 109;
            callCounter = next % 128;
            int parity = next % 2;
            byte[] macInputOffset = this.generateMacInputOffset();
            byte[] withMacInput = CardCryptoHelper.getInstance().concat(settings, macInputOffset);
            byte[] macOffset = this.generateMacOffset();
            settings = CardCryptoHelper.getInstance().concat(withMacInput, macOffset);
        }
        int next = callParity + 123;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 87 / 0;
        }
        return settings;
    }

    /**
     * Three bytes from the stored MAC input offset, converted by the shared CardCryptoHelper.
     */
    private byte[] generateMacInputOffset() {
        int next = callParity + 9;
        callCounter = next % 128;
        int parity = next % 2;
        return CardCryptoHelper.getInstance().toBytes(this.getMacInputOffset(), 3);
    }

    /**
     * Converts the stored MAC offset into bytes through the shared CardCryptoHelper instance.
     */
    private byte[] generateMacOffset() {
        int next = callCounter + 81;
        callParity = next % 128;
        StringByteEncoder utils;
        byte macOffset;
        int length;
        if (next % 2 == 0) {
            utils = CardCryptoHelper.getInstance();
            macOffset = this.getMacOffset();
            length = 5;
        } else {
            utils = CardCryptoHelper.getInstance();
            macOffset = this.getMacOffset();
            length = 3;
        }
        byte[] bytes = utils.toBytes(macOffset, length);
        int after = callCounter + 39;
        callParity = after % 128;
        if (after % 2 == 0) {
            int unused = 69 / 0;
        }
        return bytes;
    }

    /**
     * Returns the three counter-offset bytes only when counter reading and PICC data mirroring are
     * both on. Otherwise it returns null, which tells the caller to omit the section.
     */
    private byte[] generateNfcCtrOffsetBytes() {
        if (!!this.isEnableReadNfcCounter() && this.isPICCDataMirroringEnable()) {
            int next = callCounter + 55;
            callParity = next % 128;
            int parity = next % 2;
            return CardCryptoHelper.getInstance().toBytes(this.getNfcCtrOffset(), 3);
        }
        int next = callCounter + 29;
        callParity = next % 128;
        if (next % 2 == 0) {
            int unused = 84 / 0;
        }
        return null;
    }

    /**
     * Validates the two SDM keys and packs them with a meta-read key into two bytes, the counter
     * byte first. For example, file key 2, meta key 14 and counter key 14 give 0xFE, then 0xE2.
     */
    private byte[] generateSDMAccessRightsBitMap() {
        byte fileReadKey = this.getEnableSDMFileReadWithKey();
        int metaReadKey = 15;
        // File read keys other than 0, 1, 2 and 15 are rejected with UsageException. The counter
        // update in between does not change which values pass.
        if (fileReadKey != 0 && fileReadKey != 1 && fileReadKey != 2) {
            int next = callCounter + 115;
            callParity = next % 128;
            int parity = next % 2;
            if (fileReadKey != 15) {
                int offset = KeyEvent.keyCodeFromString("") + 127;
                Object[] result = new Object[1];
                decryptStringArray(null, null, offset, "", result);
                String message = ((String) result[0]).intern();
                throw new UsageException(message);
            }
        }
        byte counterReadKey = this.getEnableSDMCounterReadWithKey();
        // Counter read keys 0, 1, 2 and 14 pass. Whether 15 passes depends on the shared counter's
        // parity, and every other value raises UsageException with a message from decryptIntKeyed.
        if (counterReadKey != 0 && counterReadKey != 1) {
            int next = callParity + 101;
            int state = next % 128;
            callCounter = state;
            int parity = next % 2;
            if (counterReadKey != 2) {
                state += 49;
                int nextState = state % 128;
                callParity = nextState;
                if (state % 2 == 0 ? counterReadKey != 115 : counterReadKey != 15) {
                    nextState += 5;
                    callCounter = nextState % 128;
                    int nextParity = nextState % 2;
                    if (counterReadKey != 14) {
                        int key = 15061 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] result = new Object[1];
                        decryptIntKeyed("", key, result);
                        String message = ((String) result[0]).intern();
                        throw new UsageException(message);
                    }
                }
            }
        }
        // The meta-read key stays 15 unless PICC data mirroring is on, in which case it is
        // replaced.
        if (!!this.mEnablePICCDataMirroring) {
            int next = callParity + 11;
            callCounter = next % 128;
            metaReadKey = next % 2 != 0 ? 19 : 14;
        }
        // The file read key fills the low nibble and the meta-read key the high one. Validation
        // above keeps the file key within 0 to 15, so it cannot reach the high nibble.
        byte fileAndMetaRights = (byte) (fileReadKey | (byte) (metaReadKey << 4));
        // The upper nibble is forced to 0xF, so counter key 14 becomes 0xFE.
        byte counterRights = (byte) (counterReadKey | 0xf0);
        return new byte[]{counterRights, fileAndMetaRights};
    }

    /**
     * Starts at 1. Counter reading replaces that with one of two constants chosen by the counter
     * parity, and VC UID mirroring then ORs in 0x80. For example, mirroring on and counter reading
     * off gives 0x81.
     */
    private byte generateSDMOptionsBitMap() {
        boolean readNfcCounter = this.mEnableReadNfcCounter;
        byte options = 1;
        if (!!readNfcCounter) {
            int next = callParity + 55;
            callCounter = next % 128;
            if (next % 2 != 0) {
                options = 120;
            } else {
                options = 65;
            }
        }
        byte withUidMirroring = this.isEnableVCUIDMirroring() ? (byte) (options | 0x80) : options;
        int next = callCounter + 123;
        callParity = next % 128;
        int parity = next % 2;
        return withUidMirroring;
    }

    /**
     * Emits three UID offset bytes only when VC UID mirroring and PICC data mirroring are both on.
     * Otherwise it returns null, so the caller omits the section.
     */
    private byte[] generateUIDOffsetBytes() {
        if (this.isEnableVCUIDMirroring()) {
            int next = callCounter + 29;
            callParity = next % 128;
            if (next % 2 == 0) {
                this.isPICCDataMirroringEnable();
                throw null;
            }
            if (this.isPICCDataMirroringEnable()) {
                byte[] bytes = CardCryptoHelper.getInstance().toBytes(this.getUIDOffset(), 3);
                int after = callParity + 71;
                callCounter = after % 128;
                int parity = after % 2;
                return bytes;
            }
        }
        return null;
    }

    /**
     * The only public way to build an instance. It validates the four access values in turn, then
     * the mode, and constructs only if none of them threw. SDM options, offsets, size and type are
     * set afterwards through the setters.
     */
    public static NTag413DNAFileSettings getInstance(boolean sdmEnable, byte readAccess, byte writeAccess, byte readWriteAccess, byte changeAccess, INTag413DNA.CommunicationMode communicationMode) {
        validateAccessValues(readAccess);
        validateAccessValues(writeAccess);
        validateAccessValues(readWriteAccess);
        validateAccessValues(changeAccess);
        checkForNull(communicationMode);
        NTag413DNAFileSettings settings = new NTag413DNAFileSettings(sdmEnable, readAccess, writeAccess, readWriteAccess, changeAccess, communicationMode);
        int next = callCounter + 101;
        callParity = next % 128;
        int parity = next % 2;
        return settings;
    }

    /**
     * Values 0, 1, 2 and 15 always pass. Value 14 passes on one parity of the shared counter.
     * Anything else raises UsageException, whose message comes from decryptIntKeyed.
     */
    private static void validateAccessValues(byte access) {
        int counter = callCounter;
        int next = counter + 61;
        callParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (access != 0 && access != 1 && access != 2) {
            int step = counter + 1;
            callParity = step % 128;
            if ((step % 2 == 0 ? access != 116 : access != 14) && access != 15) {
                int key = 53479 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] result = new Object[1];
                decryptIntKeyed("", key, result);
                String message = ((String) result[0]).intern();
                throw new UsageException(message);
            }
        }
    }

    /**
     * Stores the flag, which the next toByteArray call reads. It swaps the SDM meta-read key and
     * gates both the UID and the counter offset sections.
     */
    public final void enablePICCDataMirroring(boolean mEnablePICCDataMirroring) {
        int state = callParity;
        int next = state + 79;
        callCounter = next % 128;
        int parity = next % 2;
        this.mEnablePICCDataMirroring = mEnablePICCDataMirroring;
        if (parity != 0) {
            int unused = 49 / 0;
        }
        state += 81;
        callCounter = state % 128;
        int stateParity = state % 2;
    }

    /**
     * Changes the SDM options byte and, together with PICC data mirroring, enables the counter
     * offset section.
     */
    public final void enableReadNfcCounter(boolean mEnableReadNfcCounter) {
        int next = callCounter + 113;
        callParity = next % 128;
        int parity = next % 2;
        this.mEnableReadNfcCounter = mEnableReadNfcCounter;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * No range check happens here. generateSDMAccessRightsBitMap validates the key when
     * toByteArray runs, so a bad value surfaces there as UsageException.
     */
    public final void enableSDMCounterReadWithKey(byte mEnableSDMCounterReadWithKey) {
        int next = callCounter + 73;
        int state = next % 128;
        callParity = state;
        int parity = next % 2;
        this.mEnableSDMCounterReadWithKey = mEnableSDMCounterReadWithKey;
        if (parity == 0) {
            throw null;
        }
        state += 65;
        callCounter = state % 128;
        int stateParity = state % 2;
    }

    /**
     * Unchecked here. Any value other than 15 makes the SDM layout also carry the MAC input and
     * MAC offset sections.
     */
    public final void enableSDMFileReadWithKey(byte mEnableSDMFileReadWithKey) {
        int next = callCounter + 61;
        int state = callParity = next % 128;
        int parity = next % 2;
        this.mEnableSDMFileReadWithKey = mEnableSDMFileReadWithKey;
        int after = state + 35;
        callCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Sets bit 0x80 of the SDM options byte. It also enables the UID offset section when PICC data
     * mirroring is on too.
     */
    public final void enableVCUIDMirroring(boolean mEnableVCUIDMirroring) {
        int state = callCounter;
        int next = state + 111;
        callParity = next % 128;
        int parity = next % 2;
        this.mEnableVCUIDMirroring = mEnableVCUIDMirroring;
        int after = state + 67;
        callParity = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Supplies the low nibble of the first access-rights byte.
     */
    public final byte getChangeAccess() {
        int state = callCounter;
        int next = state + 95;
        callParity = next % 128;
        int parity = next % 2;
        byte changeAccess = this.mChangeAccess;
        int after = state + 91;
        callParity = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return changeAccess;
    }

    /**
     * Returns the mode that checkForNull accepted at construction.
     */
    public final INTag413DNA.CommunicationMode getCommunicationMode() {
        int next = callParity + 47;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.mCommunicationMode;
    }

    public final byte getEnableSDMCounterReadWithKey() {
        int next = callCounter + 119;
        int state = next % 128;
        callParity = state;
        if (next % 2 == 0) {
            throw null;
        }
        byte counterReadKey = this.mEnableSDMCounterReadWithKey;
        state += 109;
        callCounter = state % 128;
        int parity = state % 2;
        return counterReadKey;
    }

    /**
     * Read both by the MAC-section decision and by the SDM access-rights packer.
     */
    public final byte getEnableSDMFileReadWithKey() {
        int next = callCounter + 89;
        callParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.mEnableSDMFileReadWithKey;
    }

    /**
     * Returns 0 until setFileSize has been called.
     */
    public final int getFileSize() {
        int next = callCounter + 55;
        callParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.fileSize;
    }

    /**
     * Returns null until setFileType has been called.
     */
    public final INTag413DNA.FileType getFileType() {
        int next = callParity + 57;
        callCounter = next % 128;
        INTag413DNA.FileType fileType;
        if (next % 2 != 0) {
            fileType = this.mFileType;
            int unused = 36 / 0;
        } else {
            fileType = this.mFileType;
        }
        return fileType;
    }

    /**
     * Returns -1 until setMacInputOffset has been called.
     */
    public final byte getMacInputOffset() {
        int next = callCounter + 87;
        int state = next % 128;
        callParity = state;
        if (next % 2 == 0) {
            throw null;
        }
        byte macInputOffset = this.mMacInputOffset;
        state += 99;
        callCounter = state % 128;
        int parity = state % 2;
        return macInputOffset;
    }

    public final byte getMacOffset() {
        int next = callCounter + 71;
        int state = callParity = next % 128;
        int parity = next % 2;
        byte macOffset = this.mMacOffset;
        int after = state + 123;
        callCounter = after % 128;
        if (after % 2 != 0) {
            int unused = 14 / 0;
        }
        return macOffset;
    }

    public final byte getNfcCtrOffset() {
        int state = callParity;
        int next = state + 17;
        callCounter = next % 128;
        int parity = next % 2;
        byte nfcCtrOffset = this.mNfcCtrOffset;
        int after = state + 25;
        callCounter = after % 128;
        if (after % 2 != 0) {
            int unused = 19 / 0;
        }
        return nfcCtrOffset;
    }

    /**
     * Supplies the high nibble of the second access-rights byte.
     */
    public final byte getReadAccess() {
        int next = callCounter + 15;
        int state = callParity = next % 128;
        int parity = next % 2;
        byte readAccess = this.mReadAccess;
        int after = state + 117;
        callCounter = after % 128;
        int afterParity = after % 2;
        return readAccess;
    }

    /**
     * Supplies the high nibble of the first access-rights byte.
     */
    public final byte getReadWriteAccess() {
        int state = callParity;
        int next = state + 77;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        byte readWriteAccess = this.mReadWriteAccess;
        state += 107;
        callCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return readWriteAccess;
    }

    public final byte getUIDOffset() {
        int state = callCounter;
        int next = state + 29;
        callParity = next % 128;
        byte uidOffset;
        if (next % 2 == 0) {
            uidOffset = this.mUIDOffset;
            int unused = 50 / 0;
        } else {
            uidOffset = this.mUIDOffset;
        }
        state += 47;
        callParity = state % 128;
        int parity = state % 2;
        return uidOffset;
    }

    /**
     * Supplies the low nibble of the second access-rights byte.
     */
    public final byte getWriteAccess() {
        int state = callCounter;
        int next = state + 9;
        callParity = next % 128;
        int parity = next % 2;
        byte writeAccess = this.mWriteAccess;
        int after = state + 15;
        callParity = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return writeAccess;
    }

    public final boolean isEnableReadNfcCounter() {
        int next = callCounter + 57;
        callParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.mEnableReadNfcCounter;
    }

    public final boolean isEnableVCUIDMirroring() {
        int next = callCounter + 27;
        int state = callParity = next % 128;
        int parity = next % 2;
        boolean vcuidMirroring = this.mEnableVCUIDMirroring;
        int after = state + 37;
        callCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return vcuidMirroring;
    }

    public final boolean isPICCDataMirroringEnable() {
        int state = callCounter;
        int next = state + 115;
        callParity = next % 128;
        int parity = next % 2;
        boolean piccDataMirroring = this.mEnablePICCDataMirroring;
        int after = state + 99;
        callParity = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return piccDataMirroring;
    }

    /**
     * toByteArray branches on this value to choose between the plain and SDM layouts.
     */
    public final boolean isSecureDynamicMessagingEnable() {
        int next = callCounter + 9;
        int state = callParity = next % 128;
        int parity = next % 2;
        boolean sdmEnable = this.mSDMEnable;
        int after = state + 73;
        callCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return sdmEnable;
    }

    /**
     * Stored without validation, so any int, including a negative one, is accepted.
     */
    public final void setFileSize(int fileSize) {
        int next = callParity + 103;
        callCounter = next % 128;
        int parity = next % 2;
        this.fileSize = fileSize;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Stored for the getter and toString only; serialization does not use it.
     */
    public final void setFileType(INTag413DNA.FileType mFileType) {
        int next = callCounter + 109;
        callParity = next % 128;
        int parity = next % 2;
        this.mFileType = mFileType;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Stored without a range check. It takes effect only when the SDM file read key is not 15.
     */
    public final void setMacInputOffset(byte mMacInputOffset) {
        int state = callCounter;
        int next = state + 59;
        callParity = next % 128;
        int parity = next % 2;
        this.mMacInputOffset = mMacInputOffset;
        if (parity == 0) {
            throw null;
        }
        state += 83;
        callParity = state % 128;
        if (state % 2 == 0) {
            int unused = 44 / 0;
        }
    }

    /**
     * Same rule as the MAC input offset: it is written only when the file read key is not 15.
     */
    public final void setMacOffset(byte mMacOffset) {
        int next = callParity + 103;
        callCounter = next % 128;
        int parity = next % 2;
        this.mMacOffset = mMacOffset;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Emitted only when counter reading and PICC data mirroring are both enabled.
     */
    public final void setNfcCtrOffset(byte mNfcCtrOffset) {
        int state = callParity;
        int next = state + 7;
        callCounter = next % 128;
        int parity = next % 2;
        this.mNfcCtrOffset = mNfcCtrOffset;
        int after = state + 87;
        callCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Emitted only when VC UID mirroring and PICC data mirroring are both enabled.
     */
    public final void setUIDOffset(byte mUIDOffset) {
        int next = callCounter + 87;
        int state = callParity = next % 128;
        int parity = next % 2;
        this.mUIDOffset = mUIDOffset;
        int after = state + 9;
        callCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Without SDM, the result is three bytes: the raw mode value, without the 0x40 bit, followed
     * by the two access-rights bytes. With SDM, the longer layout comes from
     * generateBitMapForChangeFileSettings. For example, with SDM off, mode value 0, readWrite 0,
     * change 14, read 14 and write 0, the result is {0x00, 0x0E, 0xE0}.
     */
    public final byte[] toByteArray() {
        int next = callParity + 7;
        callCounter = next % 128;
        if (next % 2 != 0) {
            this.generateAccessRightsBitMap();
            this.isSecureDynamicMessagingEnable();
            throw null;
        }
        // The access rights are built first because both layouts embed them right after the mode
        // byte.
        byte[] accessRights = this.generateAccessRightsBitMap();
        if (this.isSecureDynamicMessagingEnable()) {
            int step = callParity + 119;
            callCounter = step % 128;
            int parity = step % 2;
            return this.generateBitMapForChangeFileSettings(accessRights);
        }
        byte[] settings = new byte[]{this.mCommunicationMode.getValue(), accessRights[0], accessRights[1]};
        int after = callCounter + 39;
        callParity = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return settings;
    }

    /**
     * Appends a label and value for every instance field, seventeen pairs, and closes with '}'.
     * Each label is decoded and interned at call time by one of the two helpers. Its key or offset
     * is derived from a platform call, so the labels depend on what those calls return.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        int sdmOffset = 127 - View.getDefaultSize(0, 0);
        Object[] sdmLabel = new Object[1];
        decryptStringArray(null, null, sdmOffset, "", sdmLabel);
        builder.append(((String) sdmLabel[0]).intern()).append(this.mSDMEnable);

        int readOffset = 126 - TextUtils.lastIndexOf("", '0');
        Object[] readLabel = new Object[1];
        decryptStringArray(null, null, readOffset, "", readLabel);
        builder.append(((String) readLabel[0]).intern()).append(this.mReadAccess);

        int writeKey = 9496 - TextUtils.indexOf("", '0');
        Object[] writeLabel = new Object[1];
        decryptIntKeyed("", writeKey, writeLabel);
        builder.append(((String) writeLabel[0]).intern()).append(this.mWriteAccess);

        int readWriteOffset = TextUtils.getTrimmedLength("") + 127;
        Object[] readWriteLabel = new Object[1];
        decryptStringArray(null, null, readWriteOffset, "", readWriteLabel);
        builder.append(((String) readWriteLabel[0]).intern()).append(this.mReadWriteAccess);

        int changeKey = (ViewConfiguration.getTouchSlop() >> 8) + 53819;
        Object[] changeLabel = new Object[1];
        decryptIntKeyed("", changeKey, changeLabel);
        builder.append(((String) changeLabel[0]).intern()).append(this.mChangeAccess);

        // The sign of the zero-length PointF is folded into the offset as -1, 0 or 1.
        float pointLength = PointF.length(0.0F, 0.0F);
        int modeOffset = 127 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] modeLabel = new Object[1];
        decryptStringArray(null, null, modeOffset, "", modeLabel);
        builder.append(((String) modeLabel[0]).intern()).append(this.mCommunicationMode);

        float scrollFriction = ViewConfiguration.getScrollFriction();
        int fileTypeKey = 30048 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] fileTypeLabel = new Object[1];
        decryptIntKeyed("", fileTypeKey, fileTypeLabel);
        builder.append(((String) fileTypeLabel[0]).intern()).append(this.mFileType);

        int vcuidKey = TextUtils.getOffsetBefore("", 0) + 57709;
        Object[] vcuidLabel = new Object[1];
        decryptIntKeyed("", vcuidKey, vcuidLabel);
        builder.append(((String) vcuidLabel[0]).intern()).append(this.mEnableVCUIDMirroring);

        int nfcCounterKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8669;
        Object[] nfcCounterLabel = new Object[1];
        decryptIntKeyed("", nfcCounterKey, nfcCounterLabel);
        builder.append(((String) nfcCounterLabel[0]).intern()).append(this.mEnableReadNfcCounter);

        int piccOffset = ExpandableListView.getPackedPositionType(0L) + 127;
        Object[] piccLabel = new Object[1];
        decryptStringArray(null, null, piccOffset, "", piccLabel);
        builder.append(((String) piccLabel[0]).intern()).append(this.mEnablePICCDataMirroring);

        // The thread time is compared with -1 to give -1, 0 or 1, which then adjusts the key.
        long threadTime = SystemClock.currentThreadTimeMillis();
        int fileReadKey = 25524 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] fileReadLabel = new Object[1];
        decryptIntKeyed("", fileReadKey, fileReadLabel);
        builder.append(((String) fileReadLabel[0]).intern()).append(this.mEnableSDMFileReadWithKey);

        int counterReadKey = 47317 - TextUtils.indexOf("", "");
        Object[] counterReadLabel = new Object[1];
        decryptIntKeyed("", counterReadKey, counterReadLabel);
        builder.append(((String) counterReadLabel[0]).intern()).append(this.mEnableSDMCounterReadWithKey);

        float maxVolume = AudioTrack.getMaxVolume();
        int uidOffsetKey = 62484 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] uidOffsetLabel = new Object[1];
        decryptIntKeyed("", uidOffsetKey, uidOffsetLabel);
        builder.append(((String) uidOffsetLabel[0]).intern()).append(this.mUIDOffset);

        int nfcCtrOffsetKey = 27238 - TextUtils.indexOf("", '0');
        Object[] nfcCtrOffsetLabel = new Object[1];
        decryptIntKeyed("", nfcCtrOffsetKey, nfcCtrOffsetLabel);
        builder.append(((String) nfcCtrOffsetLabel[0]).intern()).append(this.mNfcCtrOffset);

        int macInputOffset = TextUtils.indexOf("", "", 0, 0) + 127;
        Object[] macInputLabel = new Object[1];
        decryptStringArray(null, null, macInputOffset, "", macInputLabel);
        builder.append(((String) macInputLabel[0]).intern()).append(this.mMacInputOffset);

        int macOffsetKey = (android.os.Process.myTid() >> 22) + 3527;
        Object[] macOffsetLabel = new Object[1];
        decryptIntKeyed("", macOffsetKey, macOffsetLabel);
        builder.append(((String) macOffsetLabel[0]).intern()).append(this.mMacOffset);

        int fileSizeOffset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] fileSizeLabel = new Object[1];
        decryptStringArray(null, null, fileSizeOffset, "", fileSizeLabel);
        // The closing brace is the only literal text; every other label is decoded above.
        String text = builder.append(((String) fileSizeLabel[0]).intern()).append(this.fileSize).append('}').toString();

        int next = callParity + 35;
        callCounter = next % 128;
        int parity = next % 2;
        return text;
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is erased at run time, so checked
     * exceptions escape methods that do not declare them. The RuntimeException return type only
     * lets callers write throw sneakyThrow(t); the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
