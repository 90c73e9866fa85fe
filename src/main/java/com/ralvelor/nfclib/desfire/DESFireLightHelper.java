/*
 * Turns the raw settings bytes of a DESFire Light file into a typed MFPDESFireFile settings
 * object, and reads file data from the card through MIFAREPrimeCommandController. getFileSettings
 * switches on the file type in byte 0 and takes apart the access nibbles and the size, value or
 * record fields, then logs a labelled summary through the SecureLogger that the injected
 * CardCryptoHelper supplies. The two read helpers ask MFPSecureMessagingManager whether a session
 * is authenticated, which picks the per-command chunk size. A request that is too long, or that
 * has length 0, is split into exactly two MFPReadDataCommand calls whose replies are joined. The
 * log labels come from a static char table that initTables fills during class loading, before any
 * method can run.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.util.LoopCounter;
import com.ralvelor.nfclib.CardCryptoHelper;

import logging.SecureLogger;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The type Desfire light helper.
 */
class DESFireLightHelper {
    /**
     * The Custom modules.
     */
    private final CardCryptoHelper customModules;

    /**
     * Per-command read size used while a secure session is authenticated; it serves both as the
     * first chunk's length and as the offset step to the second chunk.
     */
    private final int MAX_READ_LENGTH_WITH_AUTH = 239;
    /**
     * Per-command read size used without authentication, playing the same chunk-length and
     * offset-step role as the authenticated limit.
     */
    private final int MAX_READ_LENGTH_WITHOUT_AUTH = 247;

    /**
     * Instantiates a new Desfire light helper.
     */
    DESFireLightHelper(CardCryptoHelper encoder) {
        // Kept only to reach getSecureLogger() when each settings summary is logged; the byte
        // conversions go through CardCryptoHelper.getInstance() instead.
        this.customModules = encoder;
    }

    private static int flowStateA = 0;
    private static int flowStateB = 1;
    /**
     * XOR term mixed into every decoded character by decodeString; it is set once in initTables.
     */
    private static long xorKey;
    /**
     * Packed label table of 1327 chars that decodeString indexes; it must be filled before any
     * decode, which the static block above guarantees.
     */
    private static char[] decodedChars;
 static { initTables(); 
 }
 private static int readerIndex
 = ( 1 ) ;
    /**
     * Simple class name, passed as the tag on every log call in getFileSettings.
     */
    private final static String TAG = DESFireLightHelper.class.getSimpleName();

    /**
     * Runs once from the static block during class initialization, so decodedChars and xorKey
     * exist before any instance method can call decodeString.
     */
    static void initTables() {
        char[] initTable;
        try {
            // Arrays.copyOf pads or cuts the bytes to exactly 2 × 1327, so the char view holds at
            // least 1327 chars and the bulk get cannot underflow; ByteBuffer's default big-endian
            // order makes each char from a pair of bytes.
            initTable = new char[1327];
            byte[] packedBytes = ""
                    .getBytes("ISO-8859-1");
            // the packed table is read zero-filled to the table's length
            ByteBuffer.wrap(Arrays.copyOf(packedBytes, 2 * 1327)).asCharBuffer().get(initTable, 0, 1327);
            decodedChars = initTable;
            xorKey = 7437587325212672430L;
        } catch (Throwable thrown) {
            // getBytes with a charset name declares the checked UnsupportedEncodingException;
            // rethrowUnchecked lets it, or any other throwable, leave a static initializer as it
            // is, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    private static int apduIndex;

    static {
        // Static initializers run in text order, so readerIndex is already 1 here and apduIndex
        // starts at (1 + 51) % 128 = 52.
        apduIndex = (readerIndex + 51) % 128;
    }

    /**
     * The generic cast to T is erased at runtime, so the original throwable is rethrown unchanged
     * while the compiler treats it as unchecked; the RuntimeException return type lets callers
     * write "throw rethrowUnchecked(...)" so that the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes a string of the given length from the packed character table into arr[0].
    private static void decodeString(int length, int offset, char key, Object[] arr) {
        // Pass one computes each position as a long: the table char at offset + i is XORed with a
        // constant, with i times (that constant XOR xorKey), and with key. Pass two narrows each
        // value to char. offset + length must not exceed 1327, or the table read throws
        // ArrayIndexOutOfBoundsException.
        long[] tmp = new long[length];
        LoopCounter count = new LoopCounter();
        count.count = 0;
        while (count.count < length) {
            flowStateB = (flowStateA + 99) % 128;
            tmp[count.count] = (char) (decodedChars[offset + count.count] ^ 0xa616c08ee57f916bL)
                    ^ count.count * (0xa616c08ee57f916bL ^ xorKey) ^ key;
            count.count = count.count + 1;
            flowStateB = (flowStateA + 5) % 128;
        }
        LoopCounter charCount = new LoopCounter();
        char[] result = new char[length];
        charCount.count = 0;
        while (charCount.count < length) {
            flowStateA = (flowStateB + 69) % 128;
            result[charCount.count] = (char) tmp[charCount.count];
            charCount.count = charCount.count + 1;
        }
        // Java has no out parameters, so the string is stored in slot 0 of the caller's array;
        // each caller reuses one single-slot array and reads it right after every call, before the
        // next decode overwrites it.
        arr[(0)] = new String(result);
    }

    /**
     * Get the appropriate File Settings for the given data.
     * Byte 0 defines the file type, byte 1 the communication mode and bytes 2 and 3 the access rights.
     *
     * @param cmdData      the cmd data
     * @return the appropriate File Settings for a given data, or null for an unsupported file type
     */
    public MFPDESFireFile.FileSettings getFileSettings(byte[] cmdData) {
        // Byte 0 picks the file type, and the switch below decides which settings subclass is
        // built. A type with no case leaves settings null, and null is then returned.
        MFPDESFireFile.FileType fileType = MFPDESFireFile.FileType.get(cmdData[0]);
        MFPDESFireFile.FileSettings settings = null;
        switch (fileType) {
            case DATA_FILE:
                // The constructor gets the communication mode from byte 1, then the high and low
                // nibbles of byte 3, then those of byte 2; for example 0x12 in byte 3 yields 1 and
                // then 2. The file size comes from the three bytes 4 to 6, so cmdData needs at
                // least 7 bytes for the size to come from real data.
                settings = new MFPDESFireFile.DataFileSettings(MFPCardHelper.getCommunicationModeForFile(cmdData[1]), (byte) ((cmdData[3] >> 4) & 0x0F), (byte) (cmdData[3] & 0x0F), (byte) ((cmdData[2] >> 4 & 0x0F)), (byte) (cmdData[2] & 0x0F));
                ((MFPDESFireFile.DataFileSettings) settings).setFileSize(CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(cmdData, 4, 7)));
                {
                    // Builds one log line that alternates decoded labels with the size, the four
                    // access fields and the communication mode, then logs it once under TAG.
                    SecureLogger logger = customModules.getSecureLogger();
                    StringBuilder message = new StringBuilder();
                    Object[] isResult = new Object[1];
                    // The length, offset and key for each label come from platform calls in the
                    // expression. The label lands in isResult[0], and intern() returns the
                    // canonical instance of that text.
                    decodeString(53 - (ViewConfiguration.getTouchSlop() >> 8), Color.green(0),
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 39719), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.DataFileSettings) settings).fileSize);
                    decodeString(Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 34,
                            53 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.DataFileSettings) settings).changeAccess);
                    decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 31, 87 - Color.green(0),
                            (char) Color.alpha(0), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.DataFileSettings) settings).readAccess);
                    decodeString(35 - (KeyEvent.getMaxKeyCode() >> 16), 117 - TextUtils.indexOf("", '0'),
                            (char) (View.resolveSizeAndState(0, 0, 0) + 29813), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.DataFileSettings) settings).readWriteAccess);
                    decodeString(Color.rgb(0, 0, 0) + 16777249, 153 - TextUtils.indexOf("", ""),
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.DataFileSettings) settings).writeAccess);
                    decodeString(TextUtils.indexOf("", '0', 0, 0) + 40, 186 - View.MeasureSpec.getSize(0),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), isResult);
                    message.append(((String) isResult[0]).intern()).append(MFPCardHelper.getCommunicationModeForFile(cmdData[1]));
                    logger.log(SecureLogger.LogTag.DEFAULT, TAG, message.toString());
                }
                break;
            case VALUE_FILE:
                // The access nibbles are split as for data files. The three 4-byte ints from bytes
                // 4–7, 8–11 and 12–15 follow, then bit 0 and bit 1 of byte 16 as two booleans, so
                // cmdData must hold at least 17 bytes or the read of byte 16 throws.
                settings = new MFPDESFireFile.ValueFileSettings(MFPCardHelper.getCommunicationModeForFile(cmdData[1]), (byte) ((cmdData[3] >> 4) & 0x0F), (byte) (cmdData[3] & 0x0F), (byte) ((cmdData[2] >> 4 & 0x0F)), (byte) (cmdData[2] & 0x0F), CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(cmdData, 4, 8)), CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(cmdData, 8, 12)), CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(cmdData, 12, 16)), (cmdData[16] & 0x01) == 1, (cmdData[16] & 0x02) == 2);
                {
                    SecureLogger logger = customModules.getSecureLogger();
                    StringBuilder message = new StringBuilder();
                    Object[] isResult = new Object[1];
                    // Logs the two limits, the four access fields, the limited credit value, both
                    // enable flags and the communication mode, each after its own decoded label.
                    decodeString(59 - Long.compare(SystemClock.elapsedRealtime(), 0L),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 225,
                            (char) (29884 - (android.os.Process.myPid() >> 22)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).lowerLimit);
                    decodeString(Gravity.getAbsoluteGravity(0, 0) + 31, (ViewConfiguration.getJumpTapTimeout() >> 16) + 283,
                            (char) (View.MeasureSpec.getSize(0) + 9754), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).upperLimit);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 35, Color.alpha(0) + 314,
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).changeAccess);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int readOffset = 350 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    decodeString(33 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), readOffset,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).readAccess);
                    decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 37, 380 - TextUtils.indexOf("", '0', 0),
                            (char) Drawable.resolveOpacity(0, 0), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).readWriteAccess);
                    decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 34,
                            417 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            (char) (38330 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).writeAccess);
                    decodeString(Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 34,
                            450 - TextUtils.lastIndexOf("", '0', 0), (char) (android.os.Process.myPid() >> 22), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).limitedCreditValue);
                    int enabledLength = View.getDefaultSize(0, 0) + 45;
                    int enabledOffset = 485 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    pointLength = PointF.length(0.0F, 0.0F);
                    decodeString(enabledLength, enabledOffset,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).limitedCreditValueEnabled);
                    decodeString(TextUtils.getOffsetAfter("", 0) + 37, 529 - ExpandableListView.getPackedPositionChild(0L),
                            (char) KeyEvent.getDeadChar(0, 0), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.ValueFileSettings) settings).getValueEnabled);
                    float maxVolume = AudioTrack.getMaxVolume();
                    decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39,
                            567 - (android.os.Process.myTid() >> 22),
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 41045), isResult);
                    message.append(((String) isResult[0]).intern()).append(MFPCardHelper.getCommunicationModeForFile(cmdData[1]));
                    logger.log(SecureLogger.LogTag.DEFAULT, TAG, message.toString());
                }
                break;
            case RECORD_FILE:
                // Besides the access nibbles, three 3-byte ints are read: bytes 4–6 as the record
                // size, 7–9 as the maximum and 10–12 as the current number of records, so cmdData
                // needs at least 10 bytes or copyOfRange throws.
                settings = new MFPDESFireFile.RecordFileSettings(MFPCardHelper.getCommunicationModeForFile(cmdData[1]), (byte) ((cmdData[3] >> 4) & 0x0F), (byte) (cmdData[3] & 0x0F), (byte) ((cmdData[2] >> 4 & 0x0F)), (byte) (cmdData[2] & 0x0F));
                ((MFPDESFireFile.RecordFileSettings) settings).setRecordSize(CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(cmdData, 4, 7)));
                ((MFPDESFireFile.RecordFileSettings) settings).setMaxNumberOfRecords(CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(cmdData, 7, 10)));
                ((MFPDESFireFile.RecordFileSettings) settings).setCurrentNumberOfRecords(CardCryptoHelper.getInstance().toInt(Arrays.copyOfRange(cmdData, 10, 13)));
                {
                    SecureLogger logger = customModules.getSecureLogger();
                    StringBuilder message = new StringBuilder();
                    Object[] isResult = new Object[1];
                    decodeString(63 - TextUtils.getCapsMode("", 0, 0), (android.os.Process.myPid() >> 22) + 607,
                            (char) (ExpandableListView.getPackedPositionType(0L) + 56096), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.RecordFileSettings) settings).maxNumberOfRecords);
                    decodeString(32 - ((android.os.Process.getThreadPriority(0) + 20) >> 6), TextUtils.lastIndexOf("", '0') + 671,
                            (char) (View.resolveSize(0, 0) + 2304), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.RecordFileSettings) settings).recordSize);
                    decodeString(43 - TextUtils.getTrimmedLength(""), 702 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (-16777216 - Color.rgb(0, 0, 0)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.RecordFileSettings) settings).currentNumberOfRecords);
                    decodeString(34 - ImageFormat.getBitsPerPixel(0), 746 - Long.compare(SystemClock.elapsedRealtime(), 0L),
                            (char) (30601 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.RecordFileSettings) settings).changeAccess);
                    decodeString((ViewConfiguration.getEdgeSlop() >> 16) + 33,
                            Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 779,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.RecordFileSettings) settings).readAccess);
                    decodeString(ExpandableListView.getPackedPositionChild(0L) + 38, 813 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            (char) (-1 - TextUtils.indexOf("", '0', 0)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.RecordFileSettings) settings).readWriteAccess);
                    decodeString(TextUtils.indexOf("", "", 0) + 35, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 850,
                            (char) (13911 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.RecordFileSettings) settings).writeAccess);
                    logger.log(SecureLogger.LogTag.DEFAULT, TAG, message.toString());
                }
                break;
            case TRANSACTION_MAC_FILE:
                // Bits 5 and 4 of byte 1 become two booleans next to the communication mode. Byte
                // 4 equal to 2 sets the AES key type, and any other value sets Unknown; byte 5 is
                // the key version. Every byte from index 6 to the end goes to the constructor, so
                // cmdData needs at least 6 bytes.
                settings = new MFPDESFireFile.TransactionMACFileSettings(MFPCardHelper.getCommunicationModeForFile(cmdData[1]), ((cmdData[1] & 0x20) >> 5) == 1, ((cmdData[1] & 0x10) >> 4) == 1, (byte) ((cmdData[3] >> 4) & 0x0F), (byte) (cmdData[3] & 0x0F), (byte) ((cmdData[2] >> 4 & 0x0F)), (byte) (cmdData[2] & 0x0F), Arrays.copyOfRange(cmdData, 6, cmdData.length));
                ((MFPDESFireFile.TransactionMACFileSettings) settings).setKeyType(cmdData[4] == 2 ? MFPCard.KeyType.AES : MFPCard.KeyType.Unknown);
                ((MFPDESFireFile.TransactionMACFileSettings) settings).setTmKeyVersion(cmdData[5]);
                {
                    SecureLogger logger = customModules.getSecureLogger();
                    StringBuilder message = new StringBuilder();
                    Object[] isResult = new Object[1];
                    decodeString(79 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                            (ViewConfiguration.getTouchSlop() >> 8) + 885,
                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 62477), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).changeAccess);
                    decodeString(TextUtils.lastIndexOf("", '0', 0) + 42, Long.compare(SystemClock.elapsedRealtime(), 0L) + 962,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).readAccess);
                    decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45, View.getDefaultSize(0, 0) + 1004,
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 34991), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).readWriteAccess);
                    int writeLength = View.getDefaultSize(0, 0) + 43;
                    int writeOffset = Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1050;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    decodeString(writeLength, writeOffset,
                            (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).writeAccess);
                    int keyTypeLength = Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 37;
                    int keyTypeOffset = Color.argb(0, 0, 0, 0) + 1092;
                    float minVolume = AudioTrack.getMinVolume();
                    decodeString(keyTypeLength, keyTypeOffset,
                            (char) (54649 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).keyType);
                    decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 43, 1129 - View.resolveSizeAndState(0, 0, 0),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).mTmKeyVersion);
                    decodeString(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 51, Color.alpha(0) + 1172,
                            (char) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).isTMCLimitConfigEnabled);
                    int excludeLength = 64 - Drawable.resolveOpacity(0, 0);
                    int excludeOffset = TextUtils.lastIndexOf("", '0', 0) + 1225;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    decodeString(excludeLength, excludeOffset,
                            (char) (39168 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)), isResult);
                    message.append(((String) isResult[0]).intern()).append(((MFPDESFireFile.TransactionMACFileSettings) settings).isExcludeUnAuthenticatedOpEnabled);
                    decodeString(39 - (ViewConfiguration.getPressedStateDuration() >> 16), 1288 - View.resolveSize(0, 0),
                            (char) View.combineMeasuredStates(0, 0), isResult);
                    // The last field is logged as text made by CardCryptoHelper.toText from the
                    // value getTMCLimit() returns, not appended directly.
                    message.append(((String) isResult[0]).intern()).append(CardCryptoHelper.getInstance().toText(((MFPDESFireFile.TransactionMACFileSettings) settings).getTMCLimit()));
                    logger.log(SecureLogger.LogTag.DEFAULT, TAG, message.toString());
                }
                break;
        }
        // Null for any file type with no case above; otherwise the object built and logged in the
        // matching case.
        return settings;
    }

    /**
     * Reads data from a file; a length of 0 or above the frame limit is read with two commands.
     *
     * @param fileNumber           the file number
     * @param length               the length
     * @param offset               the offset
     * @param fileSettings         the file settings
     * @return the byte [ ]
     */
    public byte[] readDataHelper(int fileNumber, int length, int offset, MFPDESFireFile.FileSettings fileSettings) {
        int entryState = readerIndex + 105;
        apduIndex = entryState % 128;
        // The session state picks the chunk size: 239 bytes per command when authenticated, 247
        // otherwise.
        boolean isAuthenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        if (entryState % 2 != 0) {
            // an odd counter state aborts with an ArithmeticException
            int guard = 88 / 0;
        }
        if (isAuthenticated) {
            int authState = (readerIndex + 33) % 128;
            apduIndex = authState;
            readerIndex = (authState + 123) % 128;
            // The two-command path covers long requests and length 0; any other length falls
            // through to the single read at the end. For example, an authenticated read of 100
            // bytes is one command of 100.
            if (length > MAX_READ_LENGTH_WITH_AUTH || length == 0) {
                byte[] data = null;
                int mtu = MAX_READ_LENGTH_WITH_AUTH;
                // Always exactly two commands. The first asks for a full chunk at the caller's
                // offset, and the second asks for the remainder at offset + 239.
                for (int i = 0; i < 2; i++) {
                    byte[] temp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                            new MFPReadDataCommand((byte) fileNumber, offset,
                                    mtu, fileSettings));
                    data = CardCryptoHelper.getInstance().append(data, temp);
                    if (length == 0) {
                        mtu = 16;
                    } else {
                        // The remainder is computed from the first chunk size. With length 300 the
                        // second command reads 300 − 239 = 61 bytes at offset + 239; the value
                        // computed after the second pass is not used.
                        mtu = (int) (length - mtu);
                    }
                    // The offset moves by the full chunk size, not by the length of the reply, so
                    // the second command starts right after the requested first chunk.
                    offset += MAX_READ_LENGTH_WITH_AUTH;
                }
                // Both replies joined in order through CardCryptoHelper.append, which starts from
                // null and receives each command's result in turn.
                return data;
            }
        }else if(!isAuthenticated){
            if (length <= MAX_READ_LENGTH_WITHOUT_AUTH) {
                int unauthState = readerIndex + 73;
                apduIndex = unauthState % 128;
                if (unauthState % 2 != 0) {
                    // an odd counter state aborts with an ArithmeticException
                    int guard = 53 / 0;
                }
            }
            // Same two-step scheme with 247-byte chunks. Length 300 gives 247 bytes and then 53 at
            // offset + 247, while length 0 gives 247 and then 8, a total of 255, the same total as
            // the authenticated 239 + 16.
            if(length > MAX_READ_LENGTH_WITHOUT_AUTH || length == 0){
                byte[] data = null;
                int mtu = MAX_READ_LENGTH_WITHOUT_AUTH;
                for (int i = 0; i < 2; i++) {
                    byte[] temp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                            new MFPReadDataCommand((byte) fileNumber, offset,
                                    mtu, fileSettings));
                    data = CardCryptoHelper.getInstance().append(data, temp);
                    if (length == 0) {
                        readerIndex = (apduIndex + 69) % 128;
                        mtu = 8;
                    } else {
                        readerIndex = (apduIndex + 125) % 128;
                        mtu = (int) (length - mtu);
                    }
                    offset += MAX_READ_LENGTH_WITHOUT_AUTH;
                }
                return data;
            }
        }

        // The single-command path for a nonzero length within the session's chunk limit; the
        // command carries the file settings object, which tells it the communication mode and
        // access details.
        return (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPReadDataCommand((byte) fileNumber, offset, (int) length,
                        fileSettings));
    }

    /**
     * Works like readDataHelper, but the communication mode, the read and write key numbers and a
     * key value are passed straight to each MFPReadDataCommand instead of coming from a
     * FileSettings object. The replies of the two-command path are joined in the same order.
     */
    public byte[] readDataWithCommModeAndAccessRightsHelper(int fileNumber, int length, int offset,
                                                  MFPCard.CommunicationMode communicationMode, byte rKey,
                                                  byte wKey, int key) {
        int entryState = apduIndex + 55;
        readerIndex = entryState % 128;
        // As in readDataHelper, the authentication state chooses between 239-byte and 247-byte
        // chunks and between the 16-byte and 8-byte second read when length is 0.
        boolean isAuthenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        if (entryState % 2 == 0) {
            // an even counter state aborts with an ArithmeticException
            int guard = 89 / 0;
        }
        if (isAuthenticated) {
            int authState = apduIndex + 107;
            readerIndex = authState % 128;
            int singleReadLimit = authState % 2 == 0 ? 25197 : MAX_READ_LENGTH_WITH_AUTH;
            if (length <= singleReadLimit) {
                readerIndex = (apduIndex + 51) % 128;
            }
            // The two-command path runs when length is 0 or above singleReadLimit; otherwise
            // control reaches the single full-length read at the end.
            if (length > singleReadLimit || length == 0) {
                byte[] data = null;
                // Two commands: the full chunk at offset, then either 16 bytes (length 0) or
                // length − 239 at offset + 239; length 400 gives 239 and then 161.
                int mtu = MAX_READ_LENGTH_WITH_AUTH;
                for (int i = 0; i < 2; i++) {
                    byte[] temp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                            new MFPReadDataCommand((byte) fileNumber, offset,
                                    mtu, communicationMode, rKey,
                                    wKey, key));
                    data = CardCryptoHelper.getInstance().append(data, temp);
                    if (length == 0) {
                        mtu = 16;
                    } else {
                        mtu = (int) (length - mtu);
                    }
                    offset += MAX_READ_LENGTH_WITH_AUTH;
                }
                return data;
            }
        }else if(!isAuthenticated){
            int unauthState = readerIndex + 99;
            apduIndex = unauthState % 128;
            int singleReadLimit = unauthState % 2 != 0 ? 1237 : MAX_READ_LENGTH_WITHOUT_AUTH;
            // Unauthenticated chunking against singleReadLimit; length 0 reads 247 and then 8
            // bytes.
            if(length > singleReadLimit || length == 0) {
                apduIndex = (readerIndex + 81) % 128;
                byte[] data = null;
                int mtu = MAX_READ_LENGTH_WITHOUT_AUTH;
                for (int i = 0; i < 2; i++) {
                    byte[] temp = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                            new MFPReadDataCommand((byte) fileNumber, offset,
                                    mtu, communicationMode, rKey,
                                    wKey, key));
                    data = CardCryptoHelper.getInstance().append(data, temp);
                    if (length == 0) {
                        mtu = 8;
                    } else {
                        // For a nonzero length the second command asks for length − 247 bytes,
                        // starting 247 bytes past the original offset.
                        mtu = (int) (length - mtu);
                    }
                    offset += MAX_READ_LENGTH_WITHOUT_AUTH;
                }
                return data;
            }
        }
        // One command for the whole length, built with the caller's explicit communication mode
        // and key arguments.
        return (byte[]) MIFAREPrimeCommandController.INS.executeCommand(
                new MFPReadDataCommand((byte) fileNumber, offset, (int) length,
                        communicationMode, rKey, wKey, key));
    }

}
