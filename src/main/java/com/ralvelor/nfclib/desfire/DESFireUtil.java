/*
 * Checks responses from DESFire-family card commands and turns failure status codes into
 * exceptions with readable messages. Two lookup tables are built once in the static initializer by
 * decoding slices of a packed character table through decodeString. One table is keyed by a single
 * native status byte, the other by an ISO SW1/SW2 pair. The invalidResponse overloads and
 * invalidResponseISO consult these tables. Other static helpers classify command bytes, derive a
 * file's communication mode, test file access rights for plain communication and set the high bit
 * of a key or file number. Many calls also step the shared static counters below.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.support.util.LoopCounter;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.StatusWord;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members; the private constructor below stops instances from being made.
 */
public class DESFireUtil {
    /**
     * Command byte that checkCommand accepts on one of its two parity paths.
     */
    private static final byte CMD_VERIFY_PC = (byte) 0xFD;
    /**
     * Command byte that checkCommand accepts on every path.
     */
    private static final byte CMD_PROXIMITY_CHECK = (byte) 0xF2;
    /**
     * Packed source for every message string; decodeString reads from it at caller-chosen offsets,
     * so it must be filled before any decode runs.
     */
    private static char[] encodedChars;
    /**
     * Mixed into the per-position term of decodeString, so it must be set together with
     * encodedChars.
     */
    private static long keyMask;
    // Counters stepped along the control flow; their parity selects dead branches.
    private static int decodeCounter;
    /**
     * Written by decodeString's first loop and read by its second, alternating with decodeCounter.
     */
    private static int decodeState = 1;
    /**
     * Stepped together with base: each method takes the other counter plus a constant modulo 128,
     * so both stay within 0..127.
     */
    private static int state;
    private static int base = 1;
    /**
     * Maps a single native status byte to its message; built once and only read afterwards.
     */
    private static final Map<Byte, String> sNativeRespStatus;
    /**
     * Maps an SW1/SW2 pair to its message; getIsoErrorString scans its keys.
     */
    private static final Map<StatusWord, String> sISORespStatus;

    static {
        // Must come first: both map builders call decodeString, which would fail on a null table.
        initEncodedChars();
        // Class initialization finishes before any other static method here can run, so both maps
        // are always present when lookups happen.
        sISORespStatus = getISORespStatusMap();
        sNativeRespStatus = getNativeRespStatusMap();
        int step = base + 99;
        state = step % 128;
    }

    static void initEncodedChars() {
        try {
            // 1029 chars; every caller's offset plus length must stay within this size, or
            // decodeString indexes past the end.
            char[] chars = new char[1029];
            // the packed table is read zero-filled to the table's length
            ByteBuffer.wrap(Arrays.copyOf("".getBytes("ISO-8859-1"), 2 * 1029)).asCharBuffer().get(chars, 0, 1029);
            encodedChars = chars;
            keyMask = -7733144516453895436L;
        } catch (Throwable t) {
            // Any failure here, such as an unsupported charset, propagates unchanged; because this
            // runs during static initialization, an exception that is not an Error reaches callers
            // as ExceptionInInitializerError.
            throw rethrow(t);
        }
    }

    private DESFireUtil() {
    }

    // Decodes a string of the given length from the encoded character table.
    private static void decodeString(int length, int offset, char key, Object[] result) {
        // Returns its result through result[0] rather than a return value; LoopCounter carries the
        // loop index across both passes.
        LoopCounter loopCounter = new LoopCounter();
        // The first pass keeps each position's value as a long; only the low 16 bits are kept when
        // the second pass narrows them to chars.
        long[] values = new long[length];
        loopCounter.index = 0;
        while (true) {
            int index = loopCounter.index;
            // A length of zero skips both loops and yields an empty string.
            if (index >= length) {
                break;
            }
            int step = decodeCounter + 115;
            decodeState = step % 128;
            // Each table char is XORed with a fixed constant, then with the position times (that
            // constant XOR keyMask), then with key. At position 0 the product term is zero, so the
            // char is just the table char XOR the constant's low 16 bits XOR key.
            values[index] = (char) (int) (encodedChars[offset + index] ^ 0xa616c08ee57f916bL)
                    ^ index * (0xa616c08ee57f916bL ^ keyMask) ^ key;
            index++;
            loopCounter.index = index;
        }
        char[] chars = new char[length];
        loopCounter.index = 0;
        while (true) {
            int index = loopCounter.index;
            if (index >= length) {
                break;
            }
            int step = decodeState + 61;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (int) values[index];
                index /= 0;
            } else {
                // The (char)(int) cast drops every bit above 16, whatever the long held.
                chars[index] = (char) (int) values[index];
                index++;
            }
            loopCounter.index = index;
        }
        // Callers intern this string, so equal messages share one instance.
        result[0] = new String(chars);
    }

    /**
     * Returns true at once for command byte 90 or 0xF2. For any other byte, the counter's parity
     * decides whether 82 or 0xFD is accepted; everything else returns false. A null command fails
     * when its field is read.
     */
    public static boolean checkCommand(DESFireCommand command) {
        byte b = command.mCommand;
        if (b != (byte) 90) {
            int current = base;
            int step = current + 83;
            state = step % 128;
            if (b != CMD_PROXIMITY_CHECK) {
                current += 121;
                state = current % 128;
                if (current % 2 != 0 ? b != (byte) 82 : b != CMD_VERIFY_PC) {
                    return false;
                }
            }
        }
        int step = base + 35;
        state = step % 128;
        return true;
    }

    /**
     * Returns normally for any non-zero selection; zero means nothing is selected and raises
     * UsageException.
     */
    public static void checkIfApplicationSelected(int selectedApplication) {
        int step = base + 31;
        int next = step % 128;
        state = next;
        if (step % 2 != 0) {
            throw null;
        }
        if (selectedApplication != 0) {
            next += 121;
            base = next % 128;
            if (next % 2 == 0) {
                int trap = 8 / 0;
            }
            return;
        }
        Object[] result = new Object[1];
        // The three arguments choose the slice of the packed table and the key that produce the
        // message.
        decodeString(28 - TextUtils.indexOf("", '0', 0, 0), View.MeasureSpec.getSize(0) + 1000,
                (char) (41265 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), result);
        throw new UsageException(((String) result[0]).intern());
    }

    /**
     * The low bits of the settings byte choose the mode. On the branch that masks with 3, 0x01
     * gives MACed, 0x03 gives Enciphered, and 0x00 or 0x02 gives Plain. On the branch that masks
     * with 2, only 0 or 2 can result, so that branch always yields Plain.
     */
    static IDESFireEV1.CommunicationType getCommunicationModeForFile(byte communicationSettings) {
        int step = state + 113;
        base = step % 128;
        if (step % 2 == 0) {
            byte mode = (byte) (communicationSettings & 2);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 3) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                    return IDESFireEV1.CommunicationType.Enciphered;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
        } else {
            byte mode = (byte) (communicationSettings & 3);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode != 3) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                    return IDESFireEV1.CommunicationType.Enciphered;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
        }
        // A masked value of 0 lands here and yields Plain.
        IDESFireEV1.CommunicationType communicationType = IDESFireEV1.CommunicationType.Plain;
        int next = state + 47;
        base = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return communicationType;
    }

    /**
     * Each entry decodes its message from its own slice of the table and stores it under an
     * SW1/SW2 pair; the order of insertion does not matter for the HashMap.
     */
    public static Map<StatusWord, String> getISORespStatusMap() {
        new HashMap<>();
        Map<StatusWord, String> map = new HashMap<>();
        Object[] result;
        float minVolume = AudioTrack.getMinVolume();
        result = new Object[1];
        decodeString(42 - (byte) KeyEvent.getModifierMetaStateMask(),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 362,
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16), result);
        // Keys are written as signed bytes: -126 is 0x82, so this entry matches the status word 62
        // 82.
        map.put(new StatusWord((byte) 98, (byte) -126), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(ExpandableListView.getPackedPositionGroup(0L) + 38, ImageFormat.getBitsPerPixel(0) + 406,
                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), result);
        map.put(new StatusWord((byte) 101, (byte) -127), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 12, 443 - TextUtils.indexOf("", "", 0, 0),
                (char) View.MeasureSpec.getMode(0), result);
        map.put(new StatusWord((byte) 103, (byte) 0), ((String) result[0]).intern());
        result = new Object[1];
        decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23, View.MeasureSpec.getSize(0) + 455,
                (char) (ViewConfiguration.getEdgeSlop() >> 16), result);
        map.put(new StatusWord((byte) 105, (byte) -126), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(44 - View.MeasureSpec.makeMeasureSpec(0, 0),
                478 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                (char) TextUtils.getTrimmedLength(""), result);
        map.put(new StatusWord((byte) 105, (byte) -123), ((String) result[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        result = new Object[1];
        decodeString(71 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                522 - TextUtils.getOffsetBefore("", 0),
                (char) (ViewConfiguration.getLongPressTimeout() >> 16), result);
        // Matches 6A 82. A response ending in bytes 106, -126 is resolved to this message by
        // getIsoErrorString.
        map.put(new StatusWord((byte) 106, (byte) -126), ((String) result[0]).intern());
        scrollFriction = ViewConfiguration.getScrollFriction();
        result = new Object[1];
        decodeString(46 - TextUtils.indexOf("", "", 0), 592 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13204), result);
        map.put(new StatusWord((byte) 106, (byte) -122), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(TextUtils.indexOf("", '0') + 44, Color.green(0) + 638,
                (char) (36905 - View.getDefaultSize(0, 0)), result);
        map.put(new StatusWord((byte) 106, (byte) -121), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(44 - Color.argb(0, 0, 0, 0), View.resolveSizeAndState(0, 0, 0) + 681,
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), result);
        map.put(new StatusWord((byte) 107, (byte) 0), ((String) result[0]).intern());
        result = new Object[1];
        decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 31, 725 - View.MeasureSpec.getSize(0),
                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 64042), result);
        map.put(new StatusWord((byte) 108, (byte) 0), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(25 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 756 - KeyEvent.keyCodeFromString(""),
                (char) (TextUtils.indexOf("", "") + 58429), result);
        map.put(new StatusWord((byte) 109, (byte) 0), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 781 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) (-16777216 - Color.rgb(0, 0, 0)), result);
        map.put(new StatusWord((byte) 110, (byte) 0), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(22 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                android.os.Process.getGidForName("") + 791,
                (char) TextUtils.indexOf("", "", 0, 0), result);
        map.put(new StatusWord((byte) 111, (byte) 0), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(65 - TextUtils.lastIndexOf("", '0', 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 812,
                (char) (49226 - android.os.Process.getGidForName("")), result);
        map.put(new StatusWord((byte) 98, (byte) -125), ((String) result[0]).intern());
        result = new Object[1];
        decodeString(AndroidCharacter.getMirror('0') - 31, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 878,
                (char) (KeyEvent.keyCodeFromString("") + 5342), result);
        // -112 with 0 is 90 00. Callers test for SW1 0x90 before any lookup, so this entry is
        // never used to report an error.
        map.put(new StatusWord((byte) -112, (byte) 0), ((String) result[0]).intern());
        int step = base + 17;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Scans the ISO keys, comparing SW1 and SW2 with the array's last two bytes, so any trailing
     * pair works. The array needs at least two bytes, or the indexing throws
     * ArrayIndexOutOfBoundsException. Returns an empty string when no pair matches, and callers
     * test for that.
     */
    public static String getIsoErrorString(byte[] bArr) {
        int step = state + 125;
        base = step % 128;
        if (step % 2 == 0) {
            sISORespStatus.keySet().iterator();
            throw null;
        }

        // The comparison uses the sw1 and sw2 values directly, so it does not depend on how
        // StatusWord defines equality.
        for (StatusWord statusWord : sISORespStatus.keySet()) {
            if (statusWord.sw1() == bArr[bArr.length - 2] && statusWord.sw2() == bArr[bArr.length - 1]) {
                return sISORespStatus.get(statusWord);
            }
        }
        int next = state + 37;
        base = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return "";
    }

    /**
     * Same scheme as the ISO map, but keyed by one status byte; negative keys are the signed form
     * of bytes from 0x80 up.
     */
    public static Map<Byte, String> getNativeRespStatusMap() {
        Map<Byte, String> map = new HashMap<Byte, String>();

        Object[] result;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result = new Object[1];
        decodeString(12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                KeyEvent.keyCodeFromString(""),
                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 32269), result);
        map.put((byte) 0, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(10 - (ViewConfiguration.getScrollBarSize() >> 8), (KeyEvent.getMaxKeyCode() >> 16) + 12,
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16), result);
        map.put((byte) 12, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(ExpandableListView.getPackedPositionType(0L) + 13, View.getDefaultSize(0, 0) + 22,
                (char) (Color.red(0) + 64847), result);
        map.put((byte) 14, ((String) result[0]).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        result = new Object[1];
        decodeString(21 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), 35 - Color.green(0),
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 29519), result);
        map.put((byte) 28, ((String) result[0]).intern());
        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        result = new Object[1];
        decodeString(16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                54 - TextUtils.indexOf("", '0', 0),
                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), result);
        map.put((byte) 30, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(View.getDefaultSize(0, 0) + 11, 70 - Color.blue(0),
                (char) (61408 - (ViewConfiguration.getTapTimeout() >> 16)), result);
        map.put((byte) 64, ((String) result[0]).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        result = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 12, Drawable.resolveOpacity(0, 0) + 81,
                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22169), result);
        map.put((byte) 126, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(ExpandableListView.getPackedPositionType(0L) + 17, TextUtils.getCapsMode("", 0, 0) + 93,
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), result);
        // -99 is 0x9D; the keys that follow are 0x9E, 0xA0, 0xA1, 0xAE, 0xAF and so on in signed
        // form.
        map.put((byte) -99, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(15 - View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 110,
                (char) (52583 - (ViewConfiguration.getPressedStateDuration() >> 16)), result);
        map.put((byte) -98, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(View.resolveSize(0, 0) + 21, -16777091 - Color.rgb(0, 0, 0),
                (char) TextUtils.indexOf("", "", 0, 0), result);
        map.put((byte) -96, ((String) result[0]).intern());
        result = new Object[1];
        decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27, 146 - TextUtils.getCapsMode("", 0, 0),
                (char) View.getDefaultSize(0, 0), result);
        map.put((byte) -95, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(20 - (ViewConfiguration.getScrollBarSize() >> 8), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 173,
                (char) (-1 - MotionEvent.axisFromString("")), result);
        map.put((byte) -82, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(15 - TextUtils.indexOf("", '0'), 192 - TextUtils.indexOf("", '0', 0, 0),
                (char) (TextUtils.indexOf("", '0', 0) + 1), result);
        map.put((byte) -81, ((String) result[0]).intern());
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        result = new Object[1];
        decodeString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 13,
                209 - Color.red(0),
                (char) (TextUtils.indexOf("", '0') + 46708), result);
        map.put((byte) -66, ((String) result[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        result = new Object[1];
        decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20, View.resolveSize(0, 0) + 223,
                (char) Color.green(0), result);
        map.put((byte) -63, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(15 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.getCapsMode("", 0, 0) + 243,
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), result);
        map.put((byte) -54, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(Color.red(0) + 19, (byte) KeyEvent.getModifierMetaStateMask() + 259,
                (char) (5542 - TextUtils.indexOf("", "", 0, 0)), result);
        map.put((byte) -51, ((String) result[0]).intern());
        result = new Object[1];
        decodeString(View.MeasureSpec.getMode(0) + 11, 276 - TextUtils.lastIndexOf("", '0'),
                (char) View.MeasureSpec.makeMeasureSpec(0, 0), result);
        map.put((byte) -50, ((String) result[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        result = new Object[1];
        decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 288,
                (char) (Color.rgb(0, 0, 0) + 16777216), result);
        map.put((byte) -34, ((String) result[0]).intern());
        result = new Object[1];
        decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 12, ImageFormat.getBitsPerPixel(0) + 304,
                (char) (5360 - TextUtils.getTrimmedLength("")), result);
        map.put((byte) -18, ((String) result[0]).intern());
        result = new Object[1];
        decodeString((ViewConfiguration.getTapTimeout() >> 16) + 14, TextUtils.lastIndexOf("", '0') + 316,
                (char) (KeyEvent.getDeadChar(0, 0) + 8196), result);
        map.put((byte) -16, ((String) result[0]).intern());
        maxVolume = AudioTrack.getMaxVolume();
        result = new Object[1];
        decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19, 329 - (ViewConfiguration.getTouchSlop() >> 8),
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), result);
        map.put((byte) -15, ((String) result[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        result = new Object[1];
        decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12,
                348 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (char) (android.os.Process.myTid() >> 22), result);
        // Key 11 is added last, after the negative keys; lookups do not depend on this order.
        map.put((byte) 11, ((String) result[0]).intern());
        int step = base + 7;
        state = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    /*
     * The status code is expected at index 0. A code that is not known as a
     * native status is looked up as an ISO status word made of the first two
     * bytes, when the response has two.
     */
    public static void invalidResponse(byte[] iResponse) {
        // A null response falls through to the code at the end of this method and throws
        // InvalidResponseLengthException. A non-null response needs at least one byte.
        if (iResponse != null) {
            byte resultCode = iResponse[0];
            // Codes 12, 0, -81 (0xAF) and -112 (0x90) count as non-errors and return quietly
            // through the code at the end of this branch. isValidResponse accepts the same set.
            if (resultCode != 12) {
                int step = base + 123;
                int next = step % 128;
                state = next;
                if (resultCode != 0 && resultCode != -81 && resultCode != -112) {
                    next += 13;
                    base = next % 128;
                    // A known native code throws InvalidResponseLengthException carrying that
                    // code's message. Autoboxing makes both the containsKey and the get call use a
                    // Byte key.
                    if (sNativeRespStatus.containsKey(resultCode)) {
                        String str = sNativeRespStatus.get(iResponse[0]);
                        throw new InvalidResponseLengthException(str);
                    }
                    if (iResponse.length > 1) {
                        // Copies only the first two bytes, because getIsoErrorString reads the
                        // last two. Example: {0x6A, 0x82, 0x00} has no native entry for 106, so
                        // the pair 106, -126 is looked up and throws PICCException.
                        byte[] bytes = {iResponse[0], iResponse[1]};
                        String str = getIsoErrorString(bytes);
                        if (!str.isEmpty()) {
                            throw new PICCException(str);
                        }
                    }
                    // No table knows the code, so a generic decoded message is thrown.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] result = new Object[1];
                    decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19,
                            921 - (android.os.Process.myPid() >> 22),
                            (char) (ViewConfiguration.getScrollBarSize() >> 8), result);
                    throw new InvalidResponseLengthException(((String) result[0]).intern());
                }
            }
            int step = base + 67;
            state = step % 128;
            return;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] result = new Object[1];
        decodeString(27 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (ViewConfiguration.getTapTimeout() >> 16) + 895,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), result);
        throw new InvalidResponseLengthException(((String) result[0]).intern());
    }

    /*
     * The last two bytes are taken as SW1 SW2. An SW1 of 0x90 means success;
     * an SW1 of 0x91 carries a native status code in SW2.
     */
    public static void invalidResponseISO(byte[] bytes) {
        int current = state;
        int step = current + 101;
        base = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // A single byte is taken as a native status code and checked by invalidResponse(byte[]).
        if (bytes != null) {
            if (bytes.length == 1) {
                current += 43;
                base = current % 128;
                if (current % 2 == 0) {
                    invalidResponse(bytes);
                    throw null;
                }
                invalidResponse(bytes);
                return;
            }
            if (bytes.length >= 2) {
                // SW1 0x91: only the last byte goes on as a native code. Example: ending in 0x91
                // 0xAE passes {-82}, which is a native key, so that call throws.
                if ((bytes[bytes.length - 2] & 0xFF) == 145) {
                    invalidResponse(Arrays.copyOfRange(bytes, bytes.length - 1, bytes.length));
                    return;
                }
                // SW1 0x90 skips this block and returns at the end as success, whatever SW2 is.
                if ((bytes[bytes.length - 2] & 0xFF) != 144) {
                    int next = base + 45;
                    state = next % 128;
                    String isoErrorString = getIsoErrorString(bytes);
                    if (!isoErrorString.equals("")) {
                        StringBuilder builder = new StringBuilder().append(isoErrorString);
                        Object[] result = new Object[1];
                        decodeString(android.os.Process.getGidForName("") + 8, View.getDefaultSize(0, 0) + 977,
                                (char) TextUtils.getOffsetBefore("", 0), result);
                        // append(byte) widens to int, so the bytes appear as signed decimals; for
                        // 6A 82 the message gains 106 and then -126.
                        builder.append(((String) result[0]).intern()).append(bytes[bytes.length - 2]);
                        result = new Object[1];
                        decodeString(TextUtils.indexOf("", '0', 0) + 8, 940 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (char) Drawable.resolveOpacity(0, 0), result);
                        builder.append(((String) result[0]).intern()).append(bytes[bytes.length - 1]);
                        throw new PICCException(builder.toString());
                    }
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Object[] result = new Object[1];
                    decodeString(TextUtils.indexOf("", "") + 16, (ViewConfiguration.getScrollBarSize() >> 8) + 984,
                            (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            result);
                    // An unknown pair with SW1 other than 0x90 or 0x91 still fails, with a generic
                    // message.
                    throw new InvalidResponseLengthException(((String) result[0]).intern());
                }
                return;
            }
            // Only a zero-length array reaches this point.
            Object[] result = new Object[1];
            decodeString(View.MeasureSpec.getMode(0) + 30, 947 - TextUtils.getCapsMode("", 0, 0),
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), result);
            throw new InvalidResponseLengthException(((String) result[0]).intern());
        }
        Object[] result = new Object[1];
        decodeString(AndroidCharacter.getMirror('0') - 22, 943 - AndroidCharacter.getMirror('0'),
                (char) TextUtils.indexOf("", "", 0), result);
        throw new InvalidResponseLengthException(((String) result[0]).intern());
    }

    /**
     * Returns true only when the read, read-write and write access values all equal 14; the
     * counter's parity can change the read comparison to 62.
     */
    public static boolean isCommunicationTypePlainIfmIsAuthenticated(
            DESFireFile.FileSettings fileSettings) {
        int step = base + 63;
        int next = step % 128;
        state = next;
        if ((step % 2 != 0 ? fileSettings.readAccess == 62 : fileSettings.readAccess == 14)
                && fileSettings.readWriteAccess == 14 && fileSettings.writeAccess == 14) {
            next += 25;
            base = next % 128;
            return true;
        }
        return false;
    }

    /**
     * Returns true when any one of the three access values equals 14, because false needs all
     * three to differ. The parity path can change the read-write comparison to 90.
     */
    public static boolean isCommunicationTypePlainIfmIsNotAuthenticated(
            DESFireFile.FileSettings fileSettings) {
        int step = base + 1;
        int next = step % 128;
        state = next;
        if (fileSettings.readAccess != 14) {
            next += 71;
            base = next % 128;
            if ((next % 2 == 0 ? fileSettings.readWriteAccess != 90 : fileSettings.readWriteAccess != 14)
                    && fileSettings.writeAccess != 14) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null value is never valid. A two-byte ISO response of 0x91 0xAF is accepted at once.
     * Otherwise the first byte must be 12, 0, 0xAF or 0x90, the same set invalidResponse lets
     * pass. For example, {0x90, 0x00} is accepted through that check. An empty array fails on the
     * index.
     */
    public static boolean isValidResponse(byte[] value, IDESFireEV1.CommandSet cSet) {
        if (value == null) {
            return false;
        }
        if (cSet == IDESFireEV1.CommandSet.ISO && value.length == 2) {
            int step = base + 97;
            int next = step % 128;
            state = next;
            if ((step % 2 != 0 ? value[1] == 72 : value[0] == -111) && value[1] == -81) {
                next += 29;
                base = next % 128;
                return true;
            }
        }
        byte resultCode = value[0];
        if (resultCode != 12) {
            int step = base + 29;
            state = step % 128;
            if (resultCode != 0 && resultCode != -81 && resultCode != -112) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets bit 7 only when SAI is enabled and saiMode is 1. Number 3 becomes (byte) 0x83, which is
     * returned sign-extended as -125. In every other case the number comes back unchanged.
     */
    public static int updateKeyNumOrFileNumIfSAIEnabled(int saiEnabled,
            int saiMode, int number) {
        int step = state + 49;
        int next = step % 128;
        base = next;
        if (saiEnabled != 0 && saiMode == 1) {
            byte updated = (byte) (number | 0x80);
            next += 53;
            state = next % 128;
            if (next % 2 != 0) {
                int trap = 50 / 0;
            }
            return updated;
        }
        next += 105;
        state = next % 128;
        return number;
    }

    /**
     * EV3 form of the same rule: true only when all three access values are 14, with the parity
     * path comparing the read value with 52.
     */
    public static boolean isCommunicationTypePlainIfmIsAuthenticated(DESFireEV3File.EV3FileSettings fileSettings) {
        int step = base + 71;
        int next = step % 128;
        state = next;
        if ((step % 2 != 0 ? fileSettings.readAccess == 52 : fileSettings.readAccess == 14)
                && fileSettings.readWriteAccess == 14 && fileSettings.writeAccess == 14) {
            int skipped = next + 93;
            base = skipped % 128;
            next += 81;
            base = next % 128;
            if (next % 2 == 0) {
                int trap = 64 / 0;
            }
            return true;
        }
        return false;
    }

    /**
     * EV3 form: true when any of the three access values is 14; the parity path can compare the
     * read value with 108 instead.
     */
    public static boolean isCommunicationTypePlainIfmIsNotAuthenticated(DESFireEV3File.EV3FileSettings fileSettings) {
        int current = state;
        int step = current + 117;
        base = step % 128;
        if ((step % 2 == 0 ? fileSettings.readAccess != 108 : fileSettings.readAccess != 14)
                && fileSettings.readWriteAccess != 14) {
            current += 67;
            base = current % 128;
            if (fileSettings.writeAccess != 14) {
                return false;
            }
        }
        return true;
    }

    /**
     * EV3C form with no parity alternative: true only when all three access values equal 14.
     */
    public static boolean isCommunicationTypePlainIfmIsAuthenticated(DESFireEV3CFile.EV3CFileSettings fileSettings) {
        int step = state + 11;
        int next = step % 128;
        base = next;
        if (fileSettings.readAccess == 14 && fileSettings.readWriteAccess == 14 && fileSettings.writeAccess == 14) {
            next += 33;
            state = next % 128;
            return true;
        }
        return false;
    }

    /**
     * EV3C form: true when any of the three access values equals 14.
     */
    public static boolean isCommunicationTypePlainIfmIsNotAuthenticated(DESFireEV3CFile.EV3CFileSettings fileSettings) {
        if (fileSettings.readAccess != 14 && fileSettings.readWriteAccess != 14) {
            int current = state;
            int step = current + 3;
            base = step % 128;
            if (fileSettings.writeAccess != 14) {
                current += 9;
                base = current % 128;
                return false;
            }
        }
        return true;
    }

    /*
     * SW1 of 0x90 or 0x91 means SW2 holds a native status code; any other SW1
     * is looked up together with SW2 as an ISO status word.
     */
    public static void invalidResponse(DESFireResponse response) {
        int current = state;
        int step = current + 41;
        base = step % 128;
        String str;
        // A null response skips to the end and throws InvalidResponseLengthException.
        if (response != null) {
            byte mSW1 = response.mSW1;
            boolean moreData;
            if ((mSW1 & 0xFF) == 145) {
                current += 89;
                base = current % 128;
                moreData = true;
            } else {
                moreData = false;
            }
            // For SW1 0x90 or 0x91, SW2 is treated as a native code. Known error codes throw
            // PICCException here; anything else goes to invalidResponse(byte[]).
            if (moreData | (mSW1 & 0xFF) == 144) {
                if (sNativeRespStatus.containsKey(response.mSW2)) {
                    byte mSW2 = response.mSW2;
                    // The non-error codes are left out so that a success SW2 never throws. For SW2
                    // 0xAE the message is that code's text, then a decoded separator, then -82.
                    if (mSW2 != 12 && mSW2 != 0 && mSW2 != -81 && mSW2 != -112) {
                        str = sNativeRespStatus.get(mSW2);
                        StringBuilder builder = new StringBuilder().append(str);
                        Object[] result = new Object[1];
                        decodeString(6 - MotionEvent.axisFromString(""), TextUtils.getTrimmedLength("") + 940,
                                (char) Gravity.getAbsoluteGravity(0, 0), result);
                        str = builder.append(((String) result[0]).intern()).append(response.mSW2).toString();
                        throw new PICCException(str);
                    }
                }
                byte[] bytes = {response.mSW2};
                // With one byte there is no ISO fallback, so an unknown SW2 gets the generic
                // message, while 0, 12, 0xAF and 0x90 return quietly.
                invalidResponse(bytes);
                return;
            }
            // Any other SW1 is paired with SW2 and looked up. Unlike invalidResponseISO, an
            // unknown pair returns without throwing.
            if ((mSW1 & 0xFF) != 144) {
                byte[] bytes = {mSW1, response.mSW2};
                str = getIsoErrorString(bytes);
                if (!str.isEmpty()) {
                    throw new PICCException(str);
                }
                int next = state + 1;
                base = next % 128;
                return;
            }
            byte[] bytes = {response.mSW2};
            invalidResponse(bytes);
            return;
        }
        Object[] result = new Object[1];
        decodeString(Gravity.getAbsoluteGravity(0, 0) + 26, 895 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (char) (TextUtils.indexOf("", '0', 0, 0) + 1), result);
        throw new InvalidResponseLengthException(((String) result[0]).intern());
    }

    // Rethrows any throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked throwable can be thrown without being
        // declared. Because the return type is RuntimeException, callers can write "throw
        // rethrow(t)" and the compiler sees that the statement ends the method.
        throw (T) thrown;
    }
}
