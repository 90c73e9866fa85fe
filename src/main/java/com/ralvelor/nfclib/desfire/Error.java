/*
 * Builds the library's DESFire error-message strings and checks the status bytes of card
 * responses. When the class initialises, initTable fills the shared char table. The static block
 * then works out a length, a table offset and a mask for each message from framework calls and
 * passes them to decodeStringInto, which XORs a slice of the table into characters and hands the
 * string back through a one-element array. checkForISO7816Error examines the first two bytes of a
 * response and throws PICCException or InvalidResponseLengthException, decoding its own message
 * text in the same way. Every message field is assigned in the static block rather than from a
 * literal, so reading one from another class triggers this initialisation instead of being
 * inlined.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import com.support.runtime.IndexHolder;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.PICCException;

import java.nio.ByteBuffer;

/**
 * Constants used for DESFire errors and exceptions.
 *
 */
@SuppressWarnings("WeakerAccess")
class Error {

    // Scratch counters updated alongside string decoding and status checks.
    private static int decodeCounter;

    private static int decodeRemainder = 1;

    private static int checkCounter = 1;

    private static int checkRemainder;

    /**
     * Holds 2137 chars once initTable has run. decodeStringInto reads indices offset through
     * offset+length-1, so each call's slice must stay inside the array. Otherwise an
     * ArrayIndexOutOfBoundsException escapes, and inside the static block it surfaces as
     * ExceptionInInitializerError.
     */
    private static char[] table;

    /**
     * Assigned once by initTable. decodeStringInto XORs it with a fixed constant to form the
     * per-position multiplier, so changing it changes every decoded message.
     */
    private static long keySeed;

    /**
     * Each message field below is assigned exactly once in the static block, from its own
     * decodeStringInto call. None of them is a compile-time constant.
     */
    static final String NO_RESP_RECEIVED;

    static final String WRONG_FILE_TYPE;

    static final String WRONG_FILE_TYPE_DATA_EXPECTED;

    static final String WRONG_FILE_TYPE_VAL_EXPECTED;

    static final String WRONG_FILE_TYPE_REC_EXPECTED;

    static final String EV1_MODULE_NOT_ALLOWED;

    static final String EV2_MODULE_NOT_ALLOWED;

    static final String FILE_NUM_BTWN_0_TO_31;

    static final String DATA_CANNOT_BE_NULL;

    static final String GET_FILE_SETTINGS_RETURNED_NULL;

    static final String INVALID_KEY_LENGTH_16_BYTES;

    static final String INVALID_CMD_SET;

    static final String INVALID_MAC;

    static final String INVALID_CHECKSUM;

    static final String INCOMPLETE_RESPONSE_FROM_PICC;

    static final String INCOMPLETE_RESPONSE;

    static final String PC_0C_ERROR_DESC_9BYTES;

    static final String PC_CA_ERROR_DESC;

    static final String PC_07_ERROR_DESC;

    static final String PC_0C_ERROR_RANGE_DESC;

    static final String PC_0B_ERROR_DESC;

    static final String PC_0C_ERROR_DESC_1BYTE;

    static final String PC_0B_ERROR_KEY_DIS_DESC;

    static final String COMMAND_NOT_SUPPORTED;

    static final String INVALID_SET_CONFIG_DATA;

    static final String INVALID_FILEID_LENGTH;

    static final String VALUE_FILE_CONFIG_NULL;

    static final String INVALID_VALUE;

    static final String INVALID_LOWER_LIMIT;

    static final String INVALID_WRITE_ACCESS;

    static final String INVALID_KEYDATA;
    static final String FILE_SETTINGS_CANNOT_BE_NULL;
    static final String LENGTH_OUT_OF_RANGE;

    static final String INVALID_OFFSET;

    static final String INVALID_FILE_NUMBER;

    static final String COMM_MODE_CANNOT_BE_NULL;

    static final String INVALID_FILE_TYPE;

    static final String INVALID_KEY_LENGTH;

    static final String INVALID_FILETYPE;

    static final String INVALID_KEY_NUMBER;

    static final String INVALID_ISOFileID;

    static final String INVALID_DFNAME_LENGTH;

    static final String LIMITED_CREDIT_NOT_ENABLED;

    static final String NEGATIVE_NUMBER;

    static final String FILE_IS_NOT_TYPE_OF;

    static final String INVALID_TMC_TMV_LENGTH;

    static final String COMMAND_NOT_SUPPORTED_IN_AUTH_STATE;

    static final String RANDOM_ID_CONFIGURED_AUTH_REQUIRED;

    static final String INVALID_PARAMS;

    static final String ERROR_IN_NONFIRST_AUTH;

    static final String INVALID_TRANSACTION_IDENTIFIER;

    static final String MAC_MISMATCHED;
    static final String MAC_NOT_RECEIVED;
    static final String MISMATCH_IN_RANDOM_CHALLENGE;
    static final String INVALID_LENGTH_RESPONSE_RECEIVED;
    static final String INVALID_RESPONSE_RECEIVED;

    static {
        // Must run before any decodeStringInto call, because the decoder reads table and keySeed.
        // If table were still null, the first decode would throw NullPointerException.
        initTable();
        // Every message follows the same steps. A length, a table offset and a char mask are each
        // built as a literal adjusted by a framework call, and then decodeStringInto writes the
        // string into a fresh one-element array.
        int length1 = 25 - MotionEvent.axisFromString("");
        int offset1 = 34 - TextUtils.lastIndexOf("", '0', 0);
        // Casting an int to char keeps its low 16 bits, so a negative call result wraps to a large
        // mask value rather than failing.
        char mask1 = (char) (android.os.Process.getGidForName("") + 41548);
        Object[] out1 = new Object[1];
        decodeStringInto(length1, offset1, mask1, out1);
        // intern returns the pooled canonical instance, so any equal string interned elsewhere is
        // this same object.
        NO_RESP_RECEIVED = ((String) out1[0]).intern();
        int length2 = 24 - Color.green(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested conditional is a three-way sign test that yields -1, 0 or 1, so it moves the
        // literal by at most one. The same pattern recurs below for other long and float results.
        int offset2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 61;
        // A right shift by 16 keeps only the high half of the int and fills with the sign bit, so
        // a negative result gives a negative adjustment.
        char mask2 = (char) (62168 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] out2 = new Object[1];
        decodeStringInto(length2, offset2, mask2, out2);
        WRONG_FILE_TYPE = ((String) out2[0]).intern();
        int length3 = 42 - (android.os.Process.myTid() >> 22);
        int offset3 = TextUtils.getCapsMode("", 0, 0) + 85;
        char mask3 = (char) (29365 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        Object[] out3 = new Object[1];
        decodeStringInto(length3, offset3, mask3, out3);
        WRONG_FILE_TYPE_DATA_EXPECTED = ((String) out3[0]).intern();
        int length4 = 44 - Color.red(0);
        int offset4 = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char mask4 = (char) KeyEvent.keyCodeFromString("");
        Object[] out4 = new Object[1];
        decodeStringInto(length4, offset4, mask4, out4);
        WRONG_FILE_TYPE_VAL_EXPECTED = ((String) out4[0]).intern();
        int length5 = 45 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int offset5 = 171 - TextUtils.indexOf("", "");
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        char mask5 = (char) (14120 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1));
        Object[] out5 = new Object[1];
        decodeStringInto(length5, offset5, mask5, out5);
        WRONG_FILE_TYPE_REC_EXPECTED = ((String) out5[0]).intern();
        int length6 = 33 - MotionEvent.axisFromString("");
        float maxVolume = AudioTrack.getMaxVolume();
        int offset6 = 217 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1);
        char mask6 = (char) View.getDefaultSize(0, 0);
        Object[] out6 = new Object[1];
        decodeStringInto(length6, offset6, mask6, out6);
        EV1_MODULE_NOT_ALLOWED = ((String) out6[0]).intern();
        // Color.rgb with all-zero components returns opaque black, whose alpha byte makes it a
        // negative int. Subtracting it from the negative literal therefore leaves a small positive
        // length. The later lengths and offsets that add Color.rgb to a large positive literal
        // work the same way.
        int length7 = -16777182 - Color.rgb(0, 0, 0);
        int offset7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 250;
        char mask7 = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out7 = new Object[1];
        decodeStringInto(length7, offset7, mask7, out7);
        EV2_MODULE_NOT_ALLOWED = ((String) out7[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length8 = 64 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
        int offset8 = TextUtils.indexOf("", '0', 0) + 285;
        char mask8 = (char) ((android.os.Process.myPid() >> 22) + 40142);
        Object[] out8 = new Object[1];
        decodeStringInto(length8, offset8, mask8, out8);
        FILE_NUM_BTWN_0_TO_31 = ((String) out8[0]).intern();
        int length9 = TextUtils.getOffsetBefore("", 0) + 23;
        float pointLength = PointF.length(0.0f, 0.0f);
        int offset9 = 347 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1);
        char mask9 = (char) View.resolveSize(0, 0);
        Object[] out9 = new Object[1];
        decodeStringInto(length9, offset9, mask9, out9);
        DATA_CANNOT_BE_NULL = ((String) out9[0]).intern();
        int length10 = 29 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int offset10 = 370 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char mask10 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 33923);
        Object[] out10 = new Object[1];
        decodeStringInto(length10, offset10, mask10, out10);
        GET_FILE_SETTINGS_RETURNED_NULL = ((String) out10[0]).intern();
        int length11 = 49 - TextUtils.indexOf("", '0');
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset11 = (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 399;
        char mask11 = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 6415);
        Object[] out11 = new Object[1];
        decodeStringInto(length11, offset11, mask11, out11);
        INVALID_KEY_LENGTH_16_BYTES = ((String) out11[0]).intern();
        int length12 = KeyEvent.keyCodeFromString("") + 19;
        int offset12 = 448 - ExpandableListView.getPackedPositionChild(0L);
        char mask12 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        Object[] out12 = new Object[1];
        decodeStringInto(length12, offset12, mask12, out12);
        INVALID_CMD_SET = ((String) out12[0]).intern();
        int length13 = 11 - TextUtils.indexOf("", "", 0, 0);
        int offset13 = Color.alpha(0) + 468;
        char mask13 = (char) KeyEvent.normalizeMetaState(0);
        Object[] out13 = new Object[1];
        decodeStringInto(length13, offset13, mask13, out13);
        INVALID_MAC = ((String) out13[0]).intern();
        int length14 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 16;
        int offset14 = TextUtils.getTrimmedLength("") + 479;
        char mask14 = (char) (16984 - TextUtils.indexOf("", '0', 0, 0));
        Object[] out14 = new Object[1];
        decodeStringInto(length14, offset14, mask14, out14);
        INVALID_CHECKSUM = ((String) out14[0]).intern();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        int length15 = (scrollFriction1 > 0.0f ? 1 : scrollFriction1 == 0.0f ? 0 : -1) + 38;
        int offset15 = 495 - KeyEvent.keyCodeFromString("");
        char mask15 = (char) (ImageFormat.getBitsPerPixel(0) + 1);
        Object[] out15 = new Object[1];
        decodeStringInto(length15, offset15, mask15, out15);
        INCOMPLETE_RESPONSE_FROM_PICC = ((String) out15[0]).intern();
        int length16 = (android.os.Process.myTid() >> 22) + 19;
        int offset16 = 534 - (ViewConfiguration.getTapTimeout() >> 16);
        char mask16 = (char) KeyEvent.keyCodeFromString("");
        Object[] out16 = new Object[1];
        decodeStringInto(length16, offset16, mask16, out16);
        INCOMPLETE_RESPONSE = ((String) out16[0]).intern();
        int length17 = 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int offset17 = 553 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char mask17 = (char) (42074 - ImageFormat.getBitsPerPixel(0));
        Object[] out17 = new Object[1];
        decodeStringInto(length17, offset17, mask17, out17);
        PC_0C_ERROR_DESC_9BYTES = ((String) out17[0]).intern();
        int length18 = Color.blue(0) + 49;
        int offset18 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 589;
        char mask18 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17828);
        Object[] out18 = new Object[1];
        decodeStringInto(length18, offset18, mask18, out18);
        PC_CA_ERROR_DESC = ((String) out18[0]).intern();
        int length19 = 45 - View.MeasureSpec.getMode(0);
        int offset19 = (android.os.Process.myTid() >> 22) + 638;
        char mask19 = (char) (TextUtils.lastIndexOf("", '0') + 1);
        Object[] out19 = new Object[1];
        decodeStringInto(length19, offset19, mask19, out19);
        PC_07_ERROR_DESC = ((String) out19[0]).intern();
        int length20 = 58 - TextUtils.indexOf("", '0', 0);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int offset20 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 683;
        char mask20 = (char) (KeyEvent.normalizeMetaState(0) + 40706);
        Object[] out20 = new Object[1];
        decodeStringInto(length20, offset20, mask20, out20);
        PC_0C_ERROR_RANGE_DESC = ((String) out20[0]).intern();
        int length21 = (KeyEvent.getMaxKeyCode() >> 16) + 18;
        int offset21 = TextUtils.indexOf("", '0', 0, 0) + 743;
        char mask21 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9017);
        Object[] out21 = new Object[1];
        decodeStringInto(length21, offset21, mask21, out21);
        PC_0B_ERROR_DESC = ((String) out21[0]).intern();
        int length22 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 36;
        int offset22 = 760 - (ViewConfiguration.getTapTimeout() >> 16);
        char mask22 = (char) (TextUtils.indexOf("", "") + 986);
        Object[] out22 = new Object[1];
        decodeStringInto(length22, offset22, mask22, out22);
        PC_0C_ERROR_DESC_1BYTE = ((String) out22[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length23 = 77 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int offset23 = (android.os.Process.myPid() >> 22) + 796;
        long uptimeMillis = SystemClock.uptimeMillis();
        char mask23 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        Object[] out23 = new Object[1];
        decodeStringInto(length23, offset23, mask23, out23);
        PC_0B_ERROR_KEY_DIS_DESC = ((String) out23[0]).intern();
        int length24 = Color.argb(0, 0, 0, 0) + 27;
        int offset24 = Color.rgb(0, 0, 0) + 16778088;
        char mask24 = (char) (TextUtils.indexOf("", '0', 0, 0) + 11010);
        Object[] out24 = new Object[1];
        decodeStringInto(length24, offset24, mask24, out24);
        COMMAND_NOT_SUPPORTED = ((String) out24[0]).intern();
        int length25 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25;
        int offset25 = View.getDefaultSize(0, 0) + 899;
        char mask25 = (char) KeyEvent.normalizeMetaState(0);
        Object[] out25 = new Object[1];
        decodeStringInto(length25, offset25, mask25, out25);
        INVALID_SET_CONFIG_DATA = ((String) out25[0]).intern();
        int length26 = 39 - Gravity.getAbsoluteGravity(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Here the sign test is taken against -1 rather than 0. A result of exactly -1 leaves the
        // literal unchanged, and any larger value lowers the offset by one.
        int offset26 = 925 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char mask26 = (char) View.combineMeasuredStates(0, 0);
        Object[] out26 = new Object[1];
        decodeStringInto(length26, offset26, mask26, out26);
        INVALID_FILEID_LENGTH = ((String) out26[0]).intern();
        int length27 = KeyEvent.getDeadChar(0, 0) + 42;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset27 = 962 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char mask27 = (char) (TextUtils.indexOf("", "") + 60133);
        Object[] out27 = new Object[1];
        decodeStringInto(length27, offset27, mask27, out27);
        VALUE_FILE_CONFIG_NULL = ((String) out27[0]).intern();
        int length28 = 59 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset28 = 1004 - TextUtils.indexOf("", '0', 0, 0);
        char mask28 = (char) (MotionEvent.axisFromString("") + 1);
        Object[] out28 = new Object[1];
        decodeStringInto(length28, offset28, mask28, out28);
        INVALID_VALUE = ((String) out28[0]).intern();
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        int length29 = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 57;
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        int offset29 = 1065 - (scrollFriction2 > 0.0f ? 1 : scrollFriction2 == 0.0f ? 0 : -1);
        char mask29 = (char) (TextUtils.getTrimmedLength("") + 51832);
        Object[] out29 = new Object[1];
        decodeStringInto(length29, offset29, mask29, out29);
        INVALID_LOWER_LIMIT = ((String) out29[0]).intern();
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        int length30 = (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 29;
        float complexToFloat1 = TypedValue.complexToFloat(0);
        int offset30 = 1120 - (complexToFloat1 > 0.0f ? 1 : complexToFloat1 == 0.0f ? 0 : -1);
        char mask30 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        Object[] out30 = new Object[1];
        decodeStringInto(length30, offset30, mask30, out30);
        INVALID_WRITE_ACCESS = ((String) out30[0]).intern();
        float pointLength1 = PointF.length(0.0f, 0.0f);
        int length31 = 33 - (pointLength1 > 0.0f ? 1 : pointLength1 == 0.0f ? 0 : -1);
        int offset31 = 1147 - android.os.Process.getGidForName("");
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        char mask31 = (char) (1 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
        Object[] out31 = new Object[1];
        decodeStringInto(length31, offset31, mask31, out31);
        INVALID_KEYDATA = ((String) out31[0]).intern();
        int length32 = (android.os.Process.myTid() >> 22) + 31;
        int offset32 = Color.alpha(0) + 1181;
        char mask32 = (char) (Color.argb(0, 0, 0, 0) + 38536);
        Object[] out32 = new Object[1];
        decodeStringInto(length32, offset32, mask32, out32);
        FILE_SETTINGS_CANNOT_BE_NULL = ((String) out32[0]).intern();
        int length33 = (ViewConfiguration.getTapTimeout() >> 16) + 50;
        int offset33 = MotionEvent.axisFromString("") + 1213;
        char mask33 = (char) (AndroidCharacter.getMirror('0') - 48);
        Object[] out33 = new Object[1];
        decodeStringInto(length33, offset33, mask33, out33);
        LENGTH_OUT_OF_RANGE = ((String) out33[0]).intern();
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        int length34 = 55 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1);
        int offset34 = 1262 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        float complexToFloat2 = TypedValue.complexToFloat(0);
        char mask34 = (char) (complexToFloat2 > 0.0f ? 1 : complexToFloat2 == 0.0f ? 0 : -1);
        Object[] out34 = new Object[1];
        decodeStringInto(length34, offset34, mask34, out34);
        INVALID_OFFSET = ((String) out34[0]).intern();
        int length35 = 65 - (ViewConfiguration.getEdgeSlop() >> 16);
        int offset35 = 1316 - ExpandableListView.getPackedPositionGroup(0L);
        char mask35 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] out35 = new Object[1];
        decodeStringInto(length35, offset35, mask35, out35);
        INVALID_FILE_NUMBER = ((String) out35[0]).intern();
        int length36 = 36 - TextUtils.getOffsetBefore("", 0);
        int offset36 = TextUtils.lastIndexOf("", '0', 0, 0) + 1382;
        char mask36 = (char) (Color.blue(0) + 1425);
        Object[] out36 = new Object[1];
        decodeStringInto(length36, offset36, mask36, out36);
        COMM_MODE_CANNOT_BE_NULL = ((String) out36[0]).intern();
        int length37 = 20 - KeyEvent.keyCodeFromString("");
        int offset37 = 1417 - (android.os.Process.myTid() >> 22);
        char mask37 = (char) (42052 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        Object[] out37 = new Object[1];
        decodeStringInto(length37, offset37, mask37, out37);
        INVALID_FILE_TYPE = ((String) out37[0]).intern();
        int length38 = 18 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int offset38 = 1437 - KeyEvent.getDeadChar(0, 0);
        char mask38 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        Object[] out38 = new Object[1];
        decodeStringInto(length38, offset38, mask38, out38);
        INVALID_KEY_LENGTH = ((String) out38[0]).intern();
        float complexToFloat3 = TypedValue.complexToFloat(0);
        int length39 = 17 - (complexToFloat3 > 0.0f ? 1 : complexToFloat3 == 0.0f ? 0 : -1);
        int offset39 = (ViewConfiguration.getEdgeSlop() >> 16) + 1455;
        char mask39 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out39 = new Object[1];
        decodeStringInto(length39, offset39, mask39, out39);
        INVALID_FILETYPE = ((String) out39[0]).intern();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        int length40 = 55 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
        int offset40 = TextUtils.indexOf("", "") + 1472;
        char mask40 = (char) TextUtils.indexOf("", "");
        Object[] out40 = new Object[1];
        decodeStringInto(length40, offset40, mask40, out40);
        INVALID_KEY_NUMBER = ((String) out40[0]).intern();
        int length41 = TextUtils.indexOf("", '0', 0, 0) + 23;
        int offset41 = 1526 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char mask41 = (char) (TextUtils.indexOf("", "", 0, 0) + 14909);
        Object[] out41 = new Object[1];
        decodeStringInto(length41, offset41, mask41, out41);
        INVALID_ISOFileID = ((String) out41[0]).intern();
        // Addition binds tighter than shift, so the priority is raised by 20 before it is shifted
        // right by six bits.
        int length42 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 63;
        long uptimeMillis2 = SystemClock.uptimeMillis();
        int offset42 = (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 1547;
        char mask42 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] out42 = new Object[1];
        decodeStringInto(length42, offset42, mask42, out42);
        INVALID_DFNAME_LENGTH = ((String) out42[0]).intern();
        float pointLength2 = PointF.length(0.0f, 0.0f);
        int length43 = (pointLength2 > 0.0f ? 1 : pointLength2 == 0.0f ? 0 : -1) + 44;
        int offset43 = Color.green(0) + 1611;
        char mask43 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 15834);
        Object[] out43 = new Object[1];
        decodeStringInto(length43, offset43, mask43, out43);
        LIMITED_CREDIT_NOT_ENABLED = ((String) out43[0]).intern();
        int length44 = TextUtils.indexOf("", "", 0) + 43;
        int offset44 = TextUtils.indexOf("", "", 0) + 1655;
        char mask44 = (char) (33656 - View.getDefaultSize(0, 0));
        Object[] out44 = new Object[1];
        decodeStringInto(length44, offset44, mask44, out44);
        NEGATIVE_NUMBER = ((String) out44[0]).intern();
        int length45 = View.combineMeasuredStates(0, 0) + 20;
        int offset45 = Gravity.getAbsoluteGravity(0, 0) + 1698;
        long packedPositionForChild3 = ExpandableListView.getPackedPositionForChild(0, 0);
        char mask45 = (char) ((packedPositionForChild3 < 0L ? -1 : packedPositionForChild3 == 0L ? 0 : 1) + 34824);
        Object[] out45 = new Object[1];
        decodeStringInto(length45, offset45, mask45, out45);
        FILE_IS_NOT_TYPE_OF = ((String) out45[0]).intern();
        int length46 = 31 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int offset46 = 1718 - KeyEvent.getDeadChar(0, 0);
        char mask46 = (char) (44592 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] out46 = new Object[1];
        decodeStringInto(length46, offset46, mask46, out46);
        INVALID_TMC_TMV_LENGTH = ((String) out46[0]).intern();
        int length47 = 45 - TextUtils.indexOf("", '0');
        int offset47 = 1749 - ExpandableListView.getPackedPositionType(0L);
        char mask47 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 48878);
        Object[] out47 = new Object[1];
        decodeStringInto(length47, offset47, mask47, out47);
        COMMAND_NOT_SUPPORTED_IN_AUTH_STATE = ((String) out47[0]).intern();
        int length48 = (ViewConfiguration.getScrollBarSize() >> 8) + 91;
        int offset48 = TextUtils.lastIndexOf("", '0') + 1796;
        char mask48 = (char) TextUtils.indexOf("", "", 0, 0);
        Object[] out48 = new Object[1];
        decodeStringInto(length48, offset48, mask48, out48);
        RANDOM_ID_CONFIGURED_AUTH_REQUIRED = ((String) out48[0]).intern();
        long currentThreadTimeMillis3 = SystemClock.currentThreadTimeMillis();
        int length49 = 21 - (currentThreadTimeMillis3 < -1L ? -1 : currentThreadTimeMillis3 == -1L ? 0 : 1);
        int offset49 = 1886 - TextUtils.getOffsetBefore("", 0);
        char mask49 = (char) (KeyEvent.getMaxKeyCode() >> 16);
        Object[] out49 = new Object[1];
        decodeStringInto(length49, offset49, mask49, out49);
        INVALID_PARAMS = ((String) out49[0]).intern();
        int length50 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 58;
        int offset50 = 1906 - TextUtils.indexOf("", "", 0);
        char mask50 = (char) (KeyEvent.keyCodeFromString("") + 57958);
        Object[] out50 = new Object[1];
        decodeStringInto(length50, offset50, mask50, out50);
        ERROR_IN_NONFIRST_AUTH = ((String) out50[0]).intern();
        int length51 = 33 - Gravity.getAbsoluteGravity(0, 0);
        int offset51 = 1963 - ExpandableListView.getPackedPositionChild(0L);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        char mask51 = (char) (51493 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
        Object[] out51 = new Object[1];
        decodeStringInto(length51, offset51, mask51, out51);
        INVALID_TRANSACTION_IDENTIFIER = ((String) out51[0]).intern();
        // The cast applies to the call's result before the addition, so only the mask's low byte,
        // sign-extended, is added to 30.
        int length52 = (byte) KeyEvent.getModifierMetaStateMask() + 30;
        int offset52 = 1997 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char mask52 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 155);
        Object[] out52 = new Object[1];
        decodeStringInto(length52, offset52, mask52, out52);
        MAC_MISMATCHED = ((String) out52[0]).intern();
        int length53 = Color.rgb(0, 0, 0) + 16777262;
        int offset53 = View.MeasureSpec.getSize(0) + 2026;
        char mask53 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 36972);
        Object[] out53 = new Object[1];
        decodeStringInto(length53, offset53, mask53, out53);
        MAC_NOT_RECEIVED = ((String) out53[0]).intern();
        int length54 = (android.os.Process.myPid() >> 22) + 39;
        int offset54 = TextUtils.lastIndexOf("", '0') + 2073;
        float minVolume = AudioTrack.getMinVolume();
        char mask54 = (char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
        Object[] out54 = new Object[1];
        decodeStringInto(length54, offset54, mask54, out54);
        MISMATCH_IN_RANDOM_CHALLENGE = ((String) out54[0]).intern();
        int length55 = 27 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        // Unlike the other offsets, this one has no literal part, so the slice starts wherever the
        // call's result points.
        int offset55 = View.MeasureSpec.getMode(0);
        char mask55 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] out55 = new Object[1];
        decodeStringInto(length55, offset55, mask55, out55);
        INVALID_LENGTH_RESPONSE_RECEIVED = ((String) out55[0]).intern();
        int length56 = TextUtils.indexOf("", "", 0, 0) + 26;
        int offset56 = 2111 - ExpandableListView.getPackedPositionType(0L);
        char mask56 = (char) (KeyEvent.keyCodeFromString("") + 42948);
        Object[] out56 = new Object[1];
        decodeStringInto(length56, offset56, mask56, out56);
        INVALID_RESPONSE_RECEIVED = ((String) out56[0]).intern();
        // With checkCounter still at its initial 1, counterStep is 68, so checkRemainder becomes
        // 68 and the step is even.
        int counterStep = checkCounter + 67;
        checkRemainder = counterStep % 128;
        // Never taken with the initial counter value; the division traps if it is.
        if (counterStep % 2 != 0) {
            int trap = 32 / 0;
        }
    }

    /**
     * Status-byte values compared against the second response byte in checkForISO7816Error. As
     * Java bytes, 0x90 and 0xAF are negative, which matches how signed response bytes compare with
     * them.
     */
    static class Code {

        static final byte RESP_OPERATION_OK = (byte) 0x00;

        static final byte RESP_SUCCESS = (byte) 0x90;

        static final byte RESP_ADDITIONAL_FRAME = (byte) 0xAF;
    }

    /**
     * Builds the shared decoding table. The literal's ISO-8859-1 bytes are copied into a buffer of
     * exactly twice the table length, truncated or zero-padded as needed, so the bulk get never
     * runs short. The buffer is then read as big-endian chars, two bytes per char with the first
     * as the high byte.
     */
    static void initTable() {
        try {
            char[] data = new char[2137];
            // the packed table is read zero-filled to the table's length
            ByteBuffer.wrap(java.util.Arrays.copyOf(
                    "".getBytes("ISO-8859-1"), 2 * data.length))
                    .asCharBuffer()
                    .get(data, 0, data.length);
            table = data;
            keySeed = 5140453108490682105L;
        } catch (Throwable thrown) {
            // getBytes with a charset name declares the checked UnsupportedEncodingException.
            // rethrow passes it, or any other failure, on unchanged without a throws clause, so
            // the static block sees it as an initialisation failure.
            throw rethrow(thrown);
        }
    }

    /**
     * Produces one message of length chars from table[offset .. offset+length-1]. Position i
     * becomes the table char XOR the low 16 bits of a fixed constant, XOR i times (that constant
     * XOR keySeed), XOR mask. The product wraps as a long, and only its low 16 bits survive the
     * final char cast. For i = 0 the product term is zero, so the first char is simply
     * table[offset] XOR the constant's low bits XOR mask. A length of 0 yields an empty string,
     * while a negative length throws NegativeArraySizeException.
     */
    private static void decodeStringInto(int length, int offset,
                                         char mask, Object[] out) {
        // The loop index lives in the holder's value field, which both loops share, and each loop
        // resets it to 0 before starting.
        IndexHolder index = new IndexHolder();
        // Values are first kept as longs, because XORing with the long product and the mask widens
        // them. Narrowing to char happens only in the second loop.
        long[] decoded = new long[length];
        for (index.value = 0; index.value < decoded.length; index.value++) {
            int counterStep = decodeCounter + 29;
            decodeRemainder = counterStep % 128;
            // The inner cast to char drops all but the low 16 bits of the table XOR before the
            // long-valued position term is mixed in.
            decoded[index.value] = ((char) (table[offset + index.value] ^ 0xa616c08ee57f916bL)) ^
                    index.value * (0xa616c08ee57f916bL ^ keySeed) ^ mask;
        }
        char[] result = new char[decoded.length];
        for (index.value = 0; index.value < result.length; index.value++) {
            int counterStep = decodeRemainder + 121;
            decodeCounter = counterStep % 128;
            // Narrowing keeps only the low 16 bits, so the upper bits of the product never affect
            // the output character.
            result[index.value] = (char) decoded[index.value];
        }
        // The result goes back through out[0] rather than a return value. Callers pass a
        // one-element array and cast the slot to String.
        out[0] = new String(result);
    }

    /**
     * Accepts a response only when its first byte is 0x90 or 0x91 and its second byte is 0x00,
     * 0xAF or 0x90. For example, {0x91, 0x00} and {0x91, 0xAF} return normally. {0x91, 0x7E} fails
     * the second-byte test and {0x6A, 0x82} fails the first, and both throw PICCException. Only
     * the first two bytes are tested; any further bytes appear only in the exception message.
     */
    static void checkForISO7816Error(byte[] result) {
        // A null array, or one with fewer than two bytes, goes to the else branch and throws
        // InvalidResponseLengthException rather than PICCException.
        if (result != null && result.length >= 2) {
            byte status1 = result[0];
            // an SW1 other than 91 and 90 is an error, whatever SW2 is
            boolean knownStatus1 = (status1 & 0xFF) == 0x91 || (status1 & 0xFF) == 0x90;
            if ((status1 & 0xFF) == 0x91) {
                int counterStep = checkRemainder + 47;
                checkCounter = counterStep % 128;
                if ((status1 & 0xFF) == 0x90) {
                    return;
                }
            }
            byte status2 = result[1];
            // A second byte of 0x00 with a known first byte skips straight to the return. Every
            // other combination meets the narrower test below.
            if (status2 != Code.RESP_OPERATION_OK || !knownStatus1) {
                int counterStep = checkCounter + 13;
                checkRemainder = counterStep % 128;
                // Because && binds tighter than ||, this reads as (second byte is neither 0xAF nor
                // 0x90) or (first byte unknown). Combined with the outer test, it lets a second
                // byte of 0x00, 0xAF or 0x90 through when the first byte is known.
                if (status2 != Code.RESP_ADDITIONAL_FRAME && status2 != Code.RESP_SUCCESS || !knownStatus1) {
                    // This message prefix is decoded on every failing call rather than held in a
                    // field.
                    int length = ExpandableListView.getPackedPositionChild(0L) + 9;
                    int offset = TextUtils.indexOf("", '0') + 28;
                    char mask = (char) (AndroidCharacter.getMirror('0') - 48);
                    Object[] out = new Object[1];
                    decodeStringInto(length, offset, mask, out);
                    String msg = ((String) out[0]).intern();
                    // The decoded prefix is followed by the whole response formatted by
                    // CardCryptoHelper, so the message shows every byte received, not just the two
                    // status bytes.
                    String tmpmsg = CardCryptoHelper.getInstance().formatBytes(result);
                    msg = msg.concat(tmpmsg);
                    throw new PICCException(msg);
                }
            }
            return;
        } else {
            // The length-error message is also decoded on demand, so each failing call repeats the
            // decode before throwing.
            int length = 27 - KeyEvent.keyCodeFromString("");
            int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char mask = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            Object[] out = new Object[1];
            decodeStringInto(length, offset, mask, out);
            String msg = ((String) out[0]).intern();
            throw new InvalidResponseLengthException(msg);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(...), so
        // the compiler knows control ends there, even though the method itself never returns.
        throw (T) thrown;
    }
}
