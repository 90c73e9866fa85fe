/*
 * Holds a set of raw byte-array values for one card exchange and renders them as one labelled text
 * string. Each value has a getter and a setter; toString hands off to toJsonArray, which walks the
 * fields in a fixed order and appends a decoded label, the field's bytes as text and a decoded
 * suffix for each field that holds data. The labels and separators are not stored as literals:
 * buildString and decryptString rebuild them at run time from static key tables, using small
 * integers computed from Android platform calls. All methods also advance two pairs of class-wide
 * counters kept in static fields, so every instance and every call touches the same shared values.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;

import com.runtime.support.RangeCursor;
import com.runtime.support.LoopCounter;
import com.ralvelor.nfclib.CardCryptoHelper;

import utils.StringByteEncoder;

public class MIFAREIdentityValidationAttributes {
    /**
     * Each of these fields is either null or a caller-supplied array; toJsonArray treats null and
     * zero length the same and leaves such a field out of the output.
     */
    private byte[] mCmd;
    private byte[] mData;
    private byte[] mFci;
    private byte[] mFileNo;
    private byte[] mLength;
    private byte[] mMst;
    private byte[] mOffset;
    private byte[] mPtmri;
    private byte[] mTmc;
    private byte[] mTmri;
    private byte[] mTmv;
    private byte[] mUid;
    /**
     * Class-wide counters: every method adds a constant, reduces the sum modulo 128 and writes it
     * into the partner field, so each value stays in 0..127 and depends on the full sequence of
     * calls made so far.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Source table for buildString; an index past its end reads as 0 instead of throwing.
     */
    private static char[] encodedChars = new char[0];
    /**
     * Mixed with a fixed constant in buildString to form the per-position multiplier.
     */
    private static long keyLong = -9053438460316316120L;
    /**
     * Source table for decryptString; every entry is XORed with a mask before lookup.
     */
    private static char[] keyTable = new char[0];
    /**
     * XORed with the same mask in decryptString and truncated to int, giving the amount taken off
     * each looked-up character.
     */
    private static int keyInt = -1243844391;
    /**
     * Together with useIndex, picks which of the three input forms decryptString reads.
     */
    private static boolean useDirect = true;
    private static boolean useIndex = true;

    // Decodes a run of characters from the encoded character table.
    private static void buildString(int byteCount, int intKey, char longKey, Object[] resultHolder) {
        // idx takes only counter arithmetic here; the decoded characters do not depend on it.
        int idx = 0;
        LoopCounter loopCounter = new LoopCounter();
        // A long buffer holds the full XOR result before the result is narrowed to char in the
        // second pass.
        long[] tempBuffer = new long[byteCount];
        
        loopCounter.index = 0;
        while (loopCounter.index < byteCount) {
            idx = seedA;
            idx = idx + 19;
            seedB = idx % 128;
            idx = idx % 2;
            // Reads position index+intKey, or 0 when that is past the table's end, XORs it with a
            // fixed constant and narrows to char, so only the low 16 bits go on.
            long decrypted = (char) (int) ((loopCounter.index + intKey < encodedChars.length ? encodedChars[loopCounter.index + intKey] : 0) ^ 0xa616c08ee57f916bL);
            // Each position gets a different mask: the index times the fixed constant XOR keyLong;
            // at index 0 the product is 0, so the first value passes through unchanged.
            long result = decrypted ^ loopCounter.index * (0xa616c08ee57f916bL ^ keyLong);
            // The char key is widened and XORed into every position, so one call uses a single key
            // across the whole run.
            tempBuffer[loopCounter.index] = result ^ longKey;
            loopCounter.index++;
        }
        
        // The output length always equals byteCount; a byteCount of 0 gives an empty string
        // without reading the table.
        char[] finalChars = new char[byteCount];
        loopCounter.index = 0;
        idx = seedB;
        idx = idx + 99;
        seedA = idx % 128;
        idx = idx % 2;
        
        while (loopCounter.index < byteCount) {
            idx = seedA;
            idx = idx + 99;
            seedB = idx % 128;
            idx = idx % 2;
            if (idx == 0) {
                finalChars[loopCounter.index] = (char) tempBuffer[loopCounter.index];
            } else {
                finalChars[loopCounter.index] = (char) tempBuffer[loopCounter.index];
                loopCounter.index++;
            }
        }
        
        // The result goes back through the one-element holder array instead of a return value;
        // callers read element 0 and cast it to String.
        resultHolder[0] = new String(finalChars);
    }

    // Decodes a string by looking up each source value, read back to front, in the key table.
    private static void decryptString(int[] intCodes, String str1, int offset, String str2, Object[] resultHolder) {
        int idx = 0;
        byte[] strBytes = null;
        char[] tempChars = null;
        RangeCursor cursor = null;
        char[] transformed = null;
        char[] result = null;
        // One mask is used both to transform the key table and to turn keyInt into the subtraction
        // amount.
        long keyLongMask = 0xd423615ab5dc70a2L;
        
        idx = seedA;
        idx = idx + 81;
        seedB = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
        try {
            // The third string argument is turned into bytes with the platform default charset, so
            // on the direct path the result depends on that charset; a null str2 gives null bytes,
            // and the direct path then fails when it reads their length.
            strBytes = str2 != null ? str2.getBytes(java.nio.charset.Charset.defaultCharset().name()) : null;
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException is checked; sneakyThrow sends it on unchecked so this
            // method needs no throws clause.
            throw sneakyThrow(e);
        }
        
        // Only the third branch reads these characters; a null str1 leaves them null.
        tempChars = str1 != null ? str1.toCharArray() : null;
        
        cursor = new RangeCursor();
        
        // A fresh transformed copy is built on each call, so keyTable itself is never changed.
        if (keyTable != null) {
            transformed = new char[keyTable.length];
            for (idx = 0; idx < transformed.length; idx++) {
                long xored = keyTable[idx] ^ keyLongMask;
                transformed[idx] = (char) xored;
            }
        } else {
            transformed = keyTable;
        }
        
        // Narrowing the XOR to int keeps only the low 32 bits of the mask's effect.
        int keyValue = (int) (keyInt ^ keyLongMask);
        
        // With useDirect set, the byte path below is used and the other two inputs are ignored.
        if (useDirect) {
            cursor.limit = strBytes.length;
            result = new char[cursor.limit];
            for (cursor.position = 0; cursor.position < cursor.limit; cursor.position++) {
                // Bytes are read from the end, so the output is the input reversed after lookup.
                // Bytes are signed, so the offset shifts them into table range; with offset 128 a
                // byte of -128 reads entry 0 and a byte of 127 reads entry 255.
                idx = transformed[strBytes[cursor.limit - 1 - cursor.position] + offset];
                // The looked-up table value minus keyValue, narrowed to char, is the output
                // character.
                result[cursor.position] = (char) (idx - keyValue);
            }
            resultHolder[0] = new String(result);
        } else if (!useIndex) {
            // Reached only when both flags are false: reads the int array instead, again back to
            // front, but subtracts the offset rather than adding it.
            cursor.limit = intCodes.length;
            result = new char[cursor.limit];
            cursor.position = 0;
            idx = seedB;
            idx = idx + 47;
            seedA = idx % 128;
            idx = idx % 2;
            for (; cursor.position < cursor.limit; cursor.position++) {
                idx = transformed[intCodes[cursor.limit - 1 - cursor.position] - offset];
                result[cursor.position] = (char) (idx - keyValue);
            }
            resultHolder[0] = new String(result);
        } else {
            // Default branch when useDirect is false and useIndex true: reads the characters of
            // str1 back to front, minus the offset.
            cursor.limit = tempChars.length;
            result = new char[cursor.limit];
            for (cursor.position = 0; cursor.position < cursor.limit; cursor.position++) {
                idx = seedA;
                idx = idx + 99;
                seedB = idx % 128;
                idx = idx % 2;
                idx = transformed[tempChars[cursor.limit - 1 - cursor.position] - offset];
                result[cursor.position] = (char) (idx - keyValue);
            }
            resultHolder[0] = new String(result);
        }
    }

    // Builds a text listing of every field that holds data.
    private String toJsonArray() {
        int idx = 0;
        byte[] dataBytes = null;
        String jsonStr = null;
        Object[] arrHolder = null;
        StringBuilder builder;
        int length;
        int offset;
        char key;
        long clock;
        float measure;
        
        // Every buildString and decryptString argument in this method comes from platform calls
        // combined with constants through shifts, sums and sign tests, not from literals.
        length = 2 - (ViewConfiguration.getTouchSlop() >> 8);
        clock = SystemClock.currentThreadTimeMillis();
        // Three-way sign of the thread clock compared with -1: a clock of 5 gives 1, exactly -1
        // gives 0, anything lower gives -1.
        offset = clock < -1L ? -1 : clock == -1L ? 0 : 1;
        key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        arrHolder = new Object[1];
        buildString(length, offset, key, arrHolder);
        // The first decoded string is used as the pattern for every replaceFirst below, and
        // String.replaceFirst reads it as a regular expression.
        String stripPattern = ((String) arrHolder[0]).intern();
        
        length = (KeyEvent.getMaxKeyCode() >> 16) + 2;
        offset = TextUtils.getTrimmedLength("") + 3;
        key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        arrHolder = new Object[1];
        buildString(length, offset, key, arrHolder);
        // The second decoded string is appended after each field's value.
        String fieldSuffix = ((String) arrHolder[0]).intern();
        
        // One encoder serves every field; bytesToString turns each array into the text that goes
        // into the output.
        StringByteEncoder encoder = CardCryptoHelper.getInstance();
        
        clock = SystemClock.uptimeMillis();
        length = clock < 0L ? -1 : clock == 0L ? 0 : 1;
        offset = View.combineMeasuredStates(0, 0);
        key = (char) (7702 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        arrHolder = new Object[1];
        buildString(length, offset, key, arrHolder);
        // This decoded string opens the output; each field section below builds on jsonStr.
        jsonStr = ((String) arrHolder[0]).intern();
        
        // Fields are written in a fixed order: Tmri, Ptmri, Fci, Uid, Mst, Tmc and Tmv, a fixed
        // separator, then Cmd, FileNo, Offset, Length and Data. Moving a block changes where that
        // field falls in the output.
        dataBytes = this.mTmri;
        if (dataBytes != null && dataBytes.length > 0) {
            builder = new StringBuilder().append(jsonStr);
            offset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
            arrHolder = new Object[1];
            // The label comes from decryptString on its direct path, which reads the empty
            // string's bytes with an offset near 128.
            decryptString(null, null, offset, "", arrHolder);
            // One section: label, then the field's text with the first match of the pattern
            // removed, then the suffix.
            jsonStr = builder.append(((String) arrHolder[0]).intern())
                    .append(encoder.bytesToString(this.mTmri).replaceFirst(stripPattern, "")).append(fieldSuffix)
                    .toString();
        }
        
        dataBytes = this.mPtmri;
        if (dataBytes != null) {
            idx = stateB;
            idx = idx + 79;
            stateA = idx % 128;
            idx = idx % 2;
            // A non-null but empty array is skipped like a null one, only after the counter update
            // above.
            if (dataBytes.length > 0) {
                builder = new StringBuilder().append(jsonStr);
                offset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                arrHolder = new Object[1];
                decryptString(null, null, offset, "", arrHolder);
                jsonStr = builder.append(((String) arrHolder[0]).intern())
                        .append(encoder.bytesToString(this.mPtmri).replaceFirst(stripPattern, "")).append(fieldSuffix)
                        .toString();
            }
        }
        
        dataBytes = this.mFci;
        if (dataBytes != null) {
            idx = stateB;
            idx = idx + 97;
            stateA = idx % 128;
            if (idx % 2 == 0) {
                throw null;
            }
            if (dataBytes.length > 0) {
                builder = new StringBuilder().append(jsonStr);
                measure = TypedValue.complexToFloat(0);
                // Sign of a float mapped to -1, 0 or 1, then added to 127; a result of 0.0 gives
                // offset 127.
                offset = (measure > 0.0F ? 1 : measure == 0.0F ? 0 : -1) + 127;
                arrHolder = new Object[1];
                decryptString(null, null, offset, "", arrHolder);
                jsonStr = builder.append(((String) arrHolder[0]).intern())
                        .append(encoder.bytesToString(this.mFci).replaceFirst(stripPattern, "")).append(fieldSuffix)
                        .toString();
                idx = stateB;
                idx = idx + 35;
                stateA = idx % 128;
                idx = idx % 2;
            }
        }
        
        dataBytes = this.mUid;
        if (dataBytes != null && dataBytes.length > 0) {
            builder = new StringBuilder().append(jsonStr);
            offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
            arrHolder = new Object[1];
            decryptString(null, null, offset, "", arrHolder);
            jsonStr = builder.append(((String) arrHolder[0]).intern())
                    .append(encoder.bytesToString(this.mUid).replaceFirst(stripPattern, "")).append(fieldSuffix)
                    .toString();
        }
        
        dataBytes = this.mMst;
        if (dataBytes != null) {
            idx = stateB;
            idx = idx + 85;
            stateA = idx % 128;
            if (idx % 2 == 0) {
                idx = 11 / 0;
            }
            if (dataBytes.length > 0) {
                builder = new StringBuilder().append(jsonStr);
                // The offset is 175 minus the mirror character that Android returns for '0'.
                offset = 175 - AndroidCharacter.getMirror('0');
                arrHolder = new Object[1];
                decryptString(null, null, offset, "", arrHolder);
                jsonStr = builder.append(((String) arrHolder[0]).intern())
                        .append(encoder.bytesToString(this.mMst).replaceFirst(stripPattern, "")).append(fieldSuffix)
                        .toString();
            }
        }
        
        dataBytes = this.mTmc;
        if (dataBytes != null) {
            idx = stateA;
            idx = idx + 79;
            stateB = idx % 128;
            idx = idx % 2;
            if (dataBytes.length > 0) {
                builder = new StringBuilder().append(jsonStr);
                // For Tmc and Tmv the label comes from buildString with a computed length, unlike
                // the decryptString labels used for most fields.
                length = 8 - View.resolveSizeAndState(0, 0, 0);
                measure = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                offset = (measure > 0.0F ? 1 : measure == 0.0F ? 0 : -1) + 5;
                clock = android.os.Process.getElapsedCpuTime();
                // The key is 1 minus the sign of the CPU time: a positive time gives key 0 and a
                // zero time gives 1.
                key = (char) (1 - (clock < 0L ? -1 : clock == 0L ? 0 : 1));
                arrHolder = new Object[1];
                buildString(length, offset, key, arrHolder);
                jsonStr = builder.append(((String) arrHolder[0]).intern())
                        .append(encoder.bytesToString(this.mTmc).replaceFirst(stripPattern, "")).append(fieldSuffix)
                        .toString();
            }
        }
        
        dataBytes = this.mTmv;
        if (dataBytes != null) {
            idx = stateB;
            idx = idx + 101;
            stateA = idx % 128;
            if (idx % 2 == 0) {
                idx = 82 / 0;
            }
            if (dataBytes.length > 0) {
                builder = new StringBuilder().append(jsonStr);
                length = 8 - TextUtils.indexOf("", "", 0);
                offset = ExpandableListView.getPackedPositionGroup(0L) + 13;
                key = (char) TextUtils.getTrimmedLength("");
                arrHolder = new Object[1];
                buildString(length, offset, key, arrHolder);
                jsonStr = builder.append(((String) arrHolder[0]).intern())
                        .append(encoder.bytesToString(this.mTmv).replaceFirst(stripPattern, "")).append(fieldSuffix)
                        .toString();
            }
        }
        
        // This separator is always appended, even when every field before and after it is empty.
        builder = new StringBuilder().append(jsonStr);
        length = 18 - View.resolveSize(0, 0);
        clock = SystemClock.uptimeMillis();
        offset = 22 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        key = (char) (View.resolveSize(0, 0) + 3955);
        arrHolder = new Object[1];
        buildString(length, offset, key, arrHolder);
        jsonStr = builder.append(((String) arrHolder[0]).intern()).toString();
        
        dataBytes = this.mCmd;
        if (dataBytes != null) {
            idx = stateA;
            idx = idx + 37;
            stateB = idx % 128;
            idx = idx % 2;
            if (dataBytes.length > 0) {
                builder = new StringBuilder().append(jsonStr);
                offset = TextUtils.getOffsetAfter("", 0) + 127;
                arrHolder = new Object[1];
                decryptString(null, null, offset, "", arrHolder);
                jsonStr = builder.append(((String) arrHolder[0]).intern())
                        .append(encoder.bytesToString(this.mCmd).replaceFirst(stripPattern, "")).append(fieldSuffix)
                        .toString();
            }
        }
        
        dataBytes = this.mFileNo;
        if (dataBytes != null && dataBytes.length > 0) {
            builder = new StringBuilder().append(jsonStr);
            offset = 127 - (ViewConfiguration.getLongPressTimeout() >> 16);
            arrHolder = new Object[1];
            decryptString(null, null, offset, "", arrHolder);
            jsonStr = builder.append(((String) arrHolder[0]).intern())
                    .append(encoder.bytesToString(this.mFileNo).replaceFirst(stripPattern, "")).append(fieldSuffix)
                    .toString();
        }
        
        dataBytes = this.mOffset;
        if (dataBytes != null && dataBytes.length > 0) {
            builder = new StringBuilder().append(jsonStr);
            // Adds 20 to the thread priority, shifts right by 6 and takes the result from 127.
            offset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            arrHolder = new Object[1];
            decryptString(null, null, offset, "", arrHolder);
            jsonStr = builder.append(((String) arrHolder[0]).intern())
                    .append(encoder.bytesToString(this.mOffset).replaceFirst(stripPattern, "")).append(fieldSuffix)
                    .toString();
        }
        
        dataBytes = this.mLength;
        if (dataBytes != null && dataBytes.length > 0) {
            builder = new StringBuilder().append(jsonStr);
            measure = PointF.length(0.0F, 0.0F);
            length = (measure > 0.0F ? 1 : measure == 0.0F ? 0 : -1) + 11;
            offset = 39 - Color.blue(0);
            clock = SystemClock.uptimeMillis();
            key = (char) (1 - (clock < 0L ? -1 : clock == 0L ? 0 : 1));
            arrHolder = new Object[1];
            buildString(length, offset, key, arrHolder);
            jsonStr = builder.append(((String) arrHolder[0]).intern())
                    .append(encoder.bytesToString(this.mLength).replaceFirst(stripPattern, "")).append(fieldSuffix)
                    .toString();
        }
        
        dataBytes = this.mData;
        if (dataBytes != null && dataBytes.length > 0) {
            builder = new StringBuilder().append(jsonStr);
            clock = SystemClock.uptimeMillis();
            // 128 minus the sign of the uptime clock; a positive uptime gives 127.
            offset = 128 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
            arrHolder = new Object[1];
            decryptString(null, null, offset, "", arrHolder);
            // Data alone gets no fieldSuffix; its own closing string is decoded below and appended
            // in its place.
            builder.append(((String) arrHolder[0]).intern())
                    .append(encoder.bytesToString(this.mData).replaceFirst(stripPattern, ""));
            length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
            offset = TextUtils.lastIndexOf("", '0', 0, 0) + 51;
            // The key is -16777216 minus the packed colour value that Color.rgb returns for black.
            key = (char) (-16777216 - Color.rgb(0, 0, 0));
            arrHolder = new Object[1];
            buildString(length, offset, key, arrHolder);
            jsonStr = builder.append(((String) arrHolder[0]).intern()).toString();
        }
        
        // The two closing strings are always appended, whatever fields were present.
        builder = new StringBuilder().append(jsonStr);
        measure = PointF.length(0.0F, 0.0F);
        offset = 127 - (measure > 0.0F ? 1 : measure == 0.0F ? 0 : -1);
        arrHolder = new Object[1];
        decryptString(null, null, offset, "", arrHolder);
        jsonStr = builder.append(((String) arrHolder[0]).intern()).toString();
        
        builder = new StringBuilder().append(jsonStr);
        clock = ExpandableListView.getPackedPositionForGroup(0);
        length = 1 - (clock < 0L ? -1 : clock == 0L ? 0 : 1);
        offset = 51 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        key = (char) (30422 - ExpandableListView.getPackedPositionType(0L));
        arrHolder = new Object[1];
        buildString(length, offset, key, arrHolder);
        // The result is built fresh on each call and nothing is cached, so later setter calls show
        // up on the next call.
        return builder.append(((String) arrHolder[0]).intern()).toString();
    }

    /**
     * Returns the stored array reference itself, so a caller that changes its contents changes
     * this object's state too.
     */
    public byte[] getCommand() {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 83;
        stateB = idx % 128;
        idx = idx % 2;
        
        // The field read sits between two counter updates; the value returned does not depend on
        // them.
        byte[] result = this.mCmd;
        
        idx = stateB;
        idx = idx + 71;
        stateA = idx % 128;
        idx = idx % 2;
        
        return result;
    }

    /**
     * Like the other getters, returns the stored reference after advancing the shared counters.
     */
    public byte[] getData() {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 27;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
        
        byte[] result = this.mData;
        
        idx = stateB;
        idx = idx + 25;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
        
        return result;
    }

    /**
     * Reads stateA and writes stateB, the reverse of getData, so getters do not all move the
     * counters in the same direction.
     */
    public byte[] getFci() {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 97;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            throw null;
        }
        
        byte[] result = this.mFci;
        
        idx = stateB;
        idx = idx + 77;
        stateA = idx % 128;
        idx = idx % 2;
        
        return result;
    }

    public byte[] getFileNo() {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 43;
        stateA = idx % 128;
        idx = idx % 2;
        
        byte[] result = this.mFileNo;
        
        idx = stateB;
        idx = idx + 75;
        stateA = idx % 128;
        idx = idx % 2;
        
        return result;
    }

    public byte[] getLength() {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 31;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
        
        byte[] result = this.mLength;
        
        idx = stateB;
        idx = idx + 17;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            idx = 50 / 0;
        }
        
        return result;
    }

    /**
     * Both branches read the same field; only the counter arithmetic around them differs.
     */
    public byte[] getMst() {
        int idx = 0;
        byte[] result = null;
        
        idx = stateB;
        idx = idx + 43;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            result = this.mMst;
            idx = 50 / 0;
        } else {
            result = this.mMst;
        }
        
        idx = stateA;
        idx = idx + 113;
        stateB = idx % 128;
        idx = idx % 2;
        
        return result;
    }

    public byte[] getOffset() {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 85;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            throw null;
        }
        
        return this.mOffset;
    }

    public byte[] getPtmri() {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 13;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
        
        return this.mPtmri;
    }

    public byte[] getTmc() {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 15;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            throw null;
        }
        
        return this.mTmc;
    }

    public byte[] getTmri() {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 39;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
        
        return this.mTmri;
    }

    public byte[] getTmv() {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 31;
        stateA = idx % 128;
        idx = idx % 2;
        
        byte[] result = this.mTmv;
        
        idx = stateA;
        idx = idx + 15;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            idx = 62 / 0;
        }
        
        return result;
    }

    public byte[] getUid() {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 3;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            throw null;
        }
        
        return this.mUid;
    }

    /**
     * Stores the caller's array itself, not a copy; changes the caller later makes to it appear in
     * getCommand and toString.
     */
    public void setCommand(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 53;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            this.mCmd = data;
            idx = 38 / 0;
        } else {
            this.mCmd = data;
        }
        
        idx = stateA;
        idx = idx + 7;
        stateB = idx % 128;
        idx = idx % 2;
    }

    /**
     * Keeps the given reference; passing null clears the field and leaves Data out of toString.
     */
    public void setData(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 29;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            this.mData = data;
            idx = 31 / 0;
        } else {
            this.mData = data;
        }
    }

    /**
     * The assignment comes before the second counter update, so the field is set before any branch
     * that depends on that counter.
     */
    public void setFci(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 123;
        stateB = idx % 128;
        idx = idx % 2;
        this.mFci = data;
        
        idx = stateA;
        idx = idx + 21;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            throw null;
        }
    }

    /**
     * The field is assigned before the counter branch is tested, so the new value is already
     * stored whichever way that branch goes.
     */
    public void setFileNo(byte[] data) {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 105;
        stateA = idx % 128;
        idx = idx % 2;
        this.mFileNo = data;
        if (idx == 0) {
            throw null;
        }
        
        idx = stateB;
        idx = idx + 109;
        stateA = idx % 128;
        idx = idx % 2;
    }

    /**
     * Stores the reference, then updates stateB from stateA.
     */
    public void setLength(byte[] data) {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 81;
        stateA = idx % 128;
        idx = idx % 2;
        this.mLength = data;
        
        idx = stateA;
        idx = idx + 83;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            idx = 39 / 0;
        }
    }

    /**
     * Assigns before the parity test, so the stored value does not depend on it.
     */
    public void setMst(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 51;
        stateB = idx % 128;
        idx = idx % 2;
        this.mMst = data;
        if (idx != 0) {
            throw null;
        }
    }

    /**
     * Two counter steps follow the assignment, each updating stateB from stateA.
     */
    public void setOffset(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 81;
        stateB = idx % 128;
        idx = idx % 2;
        this.mOffset = data;
        if (idx != 0) {
            throw null;
        }
        
        idx = stateA;
        idx = idx + 31;
        stateB = idx % 128;
        idx = idx % 2;
        if (idx != 0) {
            throw null;
        }
    }

    /**
     * Stores the reference; a non-null empty array is kept but still left out of toString.
     */
    public void setPtmri(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 35;
        stateB = idx % 128;
        idx = idx % 2;
        this.mPtmri = data;
        if (idx != 0) {
            throw null;
        }
        
        idx = stateA;
        idx = idx + 33;
        stateB = idx % 128;
        idx = idx % 2;
    }

    /**
     * Updates stateB from stateA, stores the field, then updates stateA from stateB.
     */
    public void setTmc(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 29;
        stateB = idx % 128;
        idx = idx % 2;
        this.mTmc = data;
        
        idx = stateB;
        idx = idx + 91;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
    }

    /**
     * Stores the reference between two counter updates that write to both fields.
     */
    public void setTmri(byte[] data) {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 71;
        stateA = idx % 128;
        idx = idx % 2;
        this.mTmri = data;
        
        idx = stateA;
        idx = idx + 31;
        stateB = idx % 128;
        idx = idx % 2;
    }

    /**
     * Stores the reference, then tests the parity of the value just written to stateA.
     */
    public void setTmv(byte[] data) {
        int idx = 0;
        
        idx = stateB;
        idx = idx + 111;
        stateA = idx % 128;
        idx = idx % 2;
        this.mTmv = data;
        if (idx == 0) {
            throw null;
        }
    }

    /**
     * Stores the reference with no condition; the counters move either side of the assignment.
     */
    public void setUid(byte[] data) {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 67;
        stateB = idx % 128;
        idx = idx % 2;
        this.mUid = data;
        
        idx = stateB;
        idx = idx + 9;
        stateA = idx % 128;
        idx = idx % 2;
    }

    /**
     * The text is produced by toJsonArray, so its content and field order are set there.
     */
    @Override
    public String toString() {
        int idx = 0;
        
        idx = stateA;
        idx = idx + 95;
        stateB = idx % 128;
        idx = idx % 2;
        
        // Each call rebuilds the whole string, re-decoding every label and converting every field.
        String jsonStr = toJsonArray();
        
        idx = stateB;
        idx = idx + 103;
        stateA = idx % 128;
        idx = idx % 2;
        if (idx == 0) {
            throw null;
        }
        
        return jsonStr;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast to T is not checked at run time and the checked
        // exception escapes as it is; the RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
