/*
 * Implements the EV3C card variant on top of DESFireEV3. Each public operation checks its
 * arguments, usually reads the target file's settings from the card first, and picks a
 * communication mode for the instruction byte. It then builds a DESFireCommand and DESFireResponse
 * pair, runs it through transceive and checks the result with invalidResponse. All log tags,
 * messages and exception texts come from one static char table that the static initializer loads,
 * and decodeString turns parts of it into strings, so that table must exist before any method
 * logs. The static counters getReader, Base64, flowCounterA and flowCounterB are shared by every
 * instance and stepped modulo 128, and in several places their parity picks a branch. Both
 * createFile overloads lead into createFileIntern, and both restrictMFCUpdate overloads build a
 * configuration block for restrictMFCUpdateHelper.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.runtime.support.LoopCounter;
import interfaces.KeyData;
import java.nio.ByteBuffer;
import java.util.Arrays;
import javax.crypto.spec.SecretKeySpec;
import logging.SecureLogger;
import reporting.ErrorReporter;
import utils.StringByteEncoder;

/**
 * Implementation class for EV3C PICC. (All available API comments are in
 interface IDESFireEV3C)
 *
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C{

	/**
	 * flowCounterA and flowCounterB are written only inside decodeString, and each write takes its
	 * value modulo 128. flowCounterA starts at the int default of 0 and flowCounterB at 1.
	 */
	private static int flowCounterA;
	private static int flowCounterB = 1;
	/**
	 * Shared static step counter. Every assignment to it in this class reduces the value modulo
	 * 128, so it stays in 0..127. Static methods and instance methods read and rewrite it with
	 * getReader.
	 */
	private static int Base64;
	/**
	 * Mixed into every character decodeString produces. It is set once by apduExchange() from the
	 * static initializer and never changed afterwards.
	 */
	private static long apduExchange;
	/**
	 * The character table decodeString reads from. It stays null until apduExchange() runs, so
	 * decodeString only works once the static initializer has called apduExchange().
	 */
	private static char[] decode;
	/**
	 * The log tag decoded once at class load. The methods below decode their own tags rather than
	 * reading this field.
	 */
	private static final String		TAG				;
	/**
	 * The second shared step counter, paired with Base64. Most methods set one of the two from the
	 * other plus a constant, modulo 128.
	 */
	private static int getReader;

	static {
		// getReader is set to 1 before the table is loaded, but the last step of this block
		// overwrites it.
		getReader = 1;
		// This call must come before decodeString below, because decodeString indexes decode and
		// mixes in apduExchange, and both are unset until this call fills them.
		apduExchange();
		// Builds the tag string from the encoded character table.
		char key = (char) (View.MeasureSpec.getMode(0) + 53180);
		// The locals named offset and length go into decodeString's len and baseOffset positions
		// respectively. So offset is how many characters get decoded, and length is where reading
		// starts in the table.
		int offset = 10 - TextUtils.lastIndexOf("", '0');
		int length = 38 - TextUtils.getTrimmedLength("");
		Object[] result = new Object[1];
		decodeString(key, offset, length, result);
		// As a static final field with no initializer, TAG must be assigned exactly once in this
		// block. intern() makes it the canonical instance of that text.
		TAG				= ((String) result[0]).intern();
		// Base64 has no initializer and nothing above writes it, so it is still 0 here. getReader
		// therefore ends this block at 83 % 128 = 83.
		int next = Base64 + 83;
		getReader = next % 128;
		int parity = next % 2;
	}

	/**
	 * The helper passes straight to the DESFireEV3 constructor. Only after that returns is mType
	 * set, so the value set here replaces whatever the base constructor stored.
	 */
	DESFireEV3C(CardCryptoHelper cardCryptoHelper) {
		super(cardCryptoHelper);
		mType=CardType.DESFireEV3C;
	}

	/**
	 * Loads decode with 2987 chars by viewing a byte array as big-endian UTF-16 units through
	 * ByteBuffer.asCharBuffer, then sets the mixing constant. It is called from the static
	 * initializer before any decoding.
	 */
	static void apduExchange() {
		try {
			// 2987 is the table size. Every decodeString call needs baseOffset + len to stay at or
			// below it.
			char[] table = new char[2987];
			// the packed table is read zero-filled to the table's length
			ByteBuffer.wrap(Arrays.copyOf(""
					.getBytes("ISO-8859-1"), 2 * 2987)).asCharBuffer().get(table, 0, 2987);
			decode = table;
			// This value and the constant in decodeString are XORed together once per character
			// position. Changing either one changes every decoded string.
			apduExchange = -4965926437253247765L;
		} catch (Throwable thrown) {
			// getBytes with a charset name declares the checked UnsupportedEncodingException.
			// rethrowUnchecked rethrows whatever was caught unchanged without needing a throws
			// clause here, and the throw keyword satisfies the compiler's flow analysis.
			throw rethrowUnchecked(thrown);
		}
	}

    /**
     * Turns a list of bit positions into an 8-byte bitmap. Position p sets bit p % 8 of byte p /
     * 8, using getByteForMFCRestrictConfiguration for the single-bit mask, and the finished bitmap
     * is logged in hex and returned. For example, {1, 10} gives buffer[0] = 0x02 and buffer[1] =
     * 0x04, and an empty set returns eight zero bytes.
     */
    private byte[] constructMFCRestrictConfiguration(byte[] configurationSet) {
        // The size is fixed at 8 bytes, so positions 64 and above produce an index of 8 or more
        // and throw ArrayIndexOutOfBoundsException at the OR below.
        byte[] buffer = new byte[8];
        int i = 0;
        while (i < configurationSet.length) {
            int counter = DESFireEV3C.getReader;
            int nextCounter = counter + 63;
            Base64 = nextCounter % 128;
            int parity = nextCounter % 2;
            // The byte is sign-extended. An entry stored as 0x80 or above becomes negative, takes
            // the else branch, and sets nothing, because the mask lookup returns 0 for negative
            // input.
            int bitPosition = configurationSet[i];
            // Positions 0 to 7 set bits in buffer[0] only.
            if (bitPosition >= 8) {
                counter += 73;
                Base64 = counter % 128;
                int counterParity = counter % 2;
                // The byte index is taken from the full position before it is reduced. For 10 that
                // gives index 1, and the position then drops to 2, which skips the inner loop.
                int index = bitPosition / 8;
                bitPosition -= 8;
                // reduce the position to the bit inside the target byte
                while (bitPosition >= 8) {
                    int state = Base64;
                    int step = state + 119;
                    DESFireEV3C.getReader = step % 128;
                    if (step % 2 == 0) {
                        bitPosition -= 117;
                    } else {
                        bitPosition -= 8;
                    }
                    state += 119;
                    DESFireEV3C.getReader = state % 128;
                    int stateParity = state % 2;
                }
                byte current = buffer[index];
                // OR keeps bits that earlier entries set in the same byte, so repeated or
                // overlapping positions are harmless.
                buffer[index] = (byte) (getByteForMFCRestrictConfiguration(bitPosition) | current);
                int afterCounter = Base64 + 73;
                DESFireEV3C.getReader = afterCounter % 128;
                int afterParity = afterCounter % 2;
            } else {
                // Positions 0 to 7 set bits in the first byte directly. Position 7 sets mask 0x80,
                // which getByteForMFCRestrictConfiguration returns as the byte -128.
                buffer[0] |= getByteForMFCRestrictConfiguration(bitPosition);
            }
            i++;
            int loopCounter = DESFireEV3C.getReader + 15;
            Base64 = loopCounter % 128;
            int loopParity = loopCounter % 2;
        }
        SecureLogger logger = modulesObj.getLogger();
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        // the log tag and message prefix are stored encoded and decoded at runtime
        char tagKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 53181);
        int tagLength = 11 - View.getDefaultSize(0, 0);
        int tagOffset = (ViewConfiguration.getTouchSlop() >> 8) + 38;
        Object[] tagResult = new Object[1];
        decodeString(tagKey, tagLength, tagOffset, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageKey = (char) (41378 - TextUtils.lastIndexOf("", '0'));
        int messageLength = KeyEvent.getDeadChar(0, 0) + 28;
        int messageOffset = TextUtils.indexOf("", '0', 0, 0) + 2960;
        Object[] messageResult = new Object[1];
        decodeString(messageKey, messageLength, messageOffset, messageResult);
        // The log shows the whole 8-byte buffer, including zero bytes, so the output always has 16
        // hex digits plus whatever separators toHexString adds.
        logger.log(level, tag, builder.append(((String) messageResult[0]).intern()).append(mUtility.toHexString(buffer)).toString());
        return buffer;
    }

    /**
     * Builds the value-pair block. It is a count byte, then the flag byte from
     * generateFlagForMFCValuePair, then each pair's getValuePair bytes in array order. The block
     * is logged in hex before it is returned.
     */
    private byte[] constructMFCValuePairConfiguration(EV3CMFCValuePairConfiguration[] valuePairConfiguration) {
        // With an empty array the if below is skipped and this single byte {0} is the whole
        // result, so a zero count is sent with no flag byte.
        byte[] constructValuePairConfiguration = {0};
        // constructValuePairConfiguration[] 中的第一个数组元素是变量的总数，接下来的数组元素是下面generateFlagForMFCValuePair()方法获得的标志字节，接下一个数组元素是每个变量的变量配置。
        if (valuePairConfiguration.length > 0) {
            int counter = Base64 + 73;
            getReader = counter % 128;
            int parity = counter % 2;
            // The count is the array length cast to byte, so only its low 8 bits are kept. For two
            // pairs this byte is 0x02.
            constructValuePairConfiguration[0] = (byte) valuePairConfiguration.length;
            // For two pairs the flag byte is 0x01 | 0x02 = 0x03, because
            // generateFlagForMFCValuePair sets one bit per index.
            byte flagByteForMFCValuePair = generateFlagForMFCValuePair(valuePairConfiguration);
            constructValuePairConfiguration = this.mUtility.appendByte(constructValuePairConfiguration, flagByteForMFCValuePair);
            int index = 0;
            while (index < valuePairConfiguration.length) {
                int loopCounter = Base64 + 85;
                getReader = loopCounter % 128;
                if (loopCounter % 2 == 0) {
                    StringByteEncoder mUtility = this.mUtility;
                    byte[][] parts = new byte[2][];
                    parts[0] = constructValuePairConfiguration;
                    parts[0] = valuePairConfiguration[index].getValuePair();
                    constructValuePairConfiguration = mUtility.concat(parts);
                    index += 24;
                    continue;
                }
                // Each pass appends one pair after everything built so far. Two pairs give [0x02,
                // 0x03, pair0 bytes..., pair1 bytes...].
                constructValuePairConfiguration = this.mUtility.concat(constructValuePairConfiguration, valuePairConfiguration[index].getValuePair());
                index++;
            }
        }
        SecureLogger logger = modulesObj.getLogger();
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        // the log tag and message prefix are stored encoded and decoded at runtime
        char tagKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 53180);
        int tagLength = (byte) KeyEvent.getModifierMetaStateMask() + 12;
        float complexToFloat = TypedValue.complexToFloat(0);
        int tagOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38;
        Object[] tagResult = new Object[1];
        decodeString(tagKey, tagLength, tagOffset, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
        int messageLength = Color.alpha(0) + 30;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int messageOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2893;
        Object[] messageResult = new Object[1];
        decodeString(messageKey, messageLength, messageOffset, messageResult);
        // The hex dump covers the whole assembled block, count and flag byte included.
        logger.log(level, tag, builder.append(((String) messageResult[0]).intern()).append(this.mUtility.toHexString(constructValuePairConfiguration)).toString());
        return constructValuePairConfiguration;
    }

    /**
     * Assembles and sends a file-creation command. The header is the file-number bytes followed by
     * the type-specific settings bytes, and the instruction byte depends on settings.type. Each
     * type's settings are logged before sending. After transceive, invalidResponse checks the
     * reply, and only then is the completion message logged.
     */
    private void createFileIntern(byte[] fileNo, DESFireEV3CFile.EV3CFileSettings settings) {
        // control-flow counter update
        int step = getReader + 81;
        // Base64 is static and shared by all instances. It becomes (getReader + 81) mod 128,
        // for example 81 when getReader is 0.
        Base64 = step % 128;
        int parity = step % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char tagKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 53180);
        float maxVolume = AudioTrack.getMaxVolume();
        int tagLength = 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int tagOffset = 38 - View.resolveSizeAndState(0, 0, 0);
        Object[] tagOut = new Object[1];
        decodeString(tagKey, tagLength, tagOffset, tagOut);
        String tag = ((String) tagOut[0]).intern();
        // settingsLabel and fileNoPrefix are decoded once and shared by the Backup, Value, record
        // and TransactionMac cases. The standard data case decodes its own prefix instead.
        char labelKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48468);
        int labelLength = View.resolveSizeAndState(0, 0, 0) + 15;
        int labelOffset = Drawable.resolveOpacity(0, 0) + 261;
        Object[] labelOut = new Object[1];
        decodeString(labelKey, labelLength, labelOffset, labelOut);
        String settingsLabel = ((String) labelOut[0]).intern();
        char prefixKey = (char) (Drawable.resolveOpacity(0, 0) + 20536);
        int prefixLength = 36 - TextUtils.indexOf("", '0', 0, 0);
        int prefixOffset = 516 - Color.argb(0, 0, 0, 0);
        Object[] prefixOut = new Object[1];
        decodeString(prefixKey, prefixLength, prefixOffset, prefixOut);
        String fileNoPrefix = ((String) prefixOut[0]).intern();
        // A copy of the caller's array is used to build the header, while the log lines below
        // print the original fileNo.
        byte[] fileNoCopy = Arrays.copyOf(fileNo, fileNo.length);
        byte[] commandHeader;
        int ins;
        byte[] commandData;
        // Each case casts settings to the class that matches its type value. A settings object
        // whose type field disagrees with its runtime class throws ClassCastException before
        // anything is sent.
        switch (settings.type) {
            case DataStandard:
                {
                    // The settings bytes are serialized by the StdEV3CDataFileSettings helper and
                    // placed right after the file number, which gives the header for instruction
                    // 0xCD.
                    byte[] settingsBytes = DESFireEV3CFile.StdEV3CDataFileSettings.toByteArray((DESFireEV3CFile.StdEV3CDataFileSettings) settings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    StringBuilder headerBuilder = new StringBuilder();
                    // Unlike the other cases, this one decodes a separate prefix for its first log
                    // line rather than using fileNoPrefix.
                    char stdPrefixKey = (char) ((android.os.Process.myPid() >> 22) + 16678);
                    int stdPrefixLength = TextUtils.indexOf("", '0', 0, 0) + 39;
                    float length = PointF.length(0.0F, 0.0F);
                    int stdPrefixOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 223;
                    Object[] stdPrefixOut = new Object[1];
                    decodeString(stdPrefixKey, stdPrefixLength, stdPrefixOffset, stdPrefixOut);
                    logger.log(level, tag,
                            headerBuilder.append(((String) stdPrefixOut[0]).intern()).append(mUtility.toHexString(fileNo)).append(settingsLabel)
                            .append(mUtility.toHexString(settingsBytes)).toString());
                    // The cast to the common data-settings type gives access to fileSize, the four
                    // access values and comSettings, which the detail line appends in that order.
                    DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.EV3CDataFileSettings) settings;
                    SecureLogger detailLogger = modulesObj.getLogger();
                    StringBuilder detailBuilder = new StringBuilder();
                    char fileSizeKey = (char) (46659 - (ViewConfiguration.getEdgeSlop() >> 16));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int fileSizeLength = 60 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int fileSizeOffset = View.MeasureSpec.getSize(0) + 276;
                    Object[] fileSizeOut = new Object[1];
                    decodeString(fileSizeKey, fileSizeLength, fileSizeOffset, fileSizeOut);
                    StringBuilder withFileSize = detailBuilder.append(((String) fileSizeOut[0]).intern()).append(dataSettings.fileSize);
                    float maxVolume1 = AudioTrack.getMaxVolume();
                    char changeKey = (char) (55328 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
                    int changeLength = 85 - AndroidCharacter.getMirror('0');
                    int changeOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 335;
                    Object[] changeOut = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeOut);
                    StringBuilder withChangeAccess = withFileSize.append(((String) changeOut[0]).intern()).append(dataSettings.changeAccess);
                    float minVolume = AudioTrack.getMinVolume();
                    char readKey = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int readLength = 34 - View.MeasureSpec.getMode(0);
                    int readOffset = AndroidCharacter.getMirror('0') + 324;
                    Object[] readOut = new Object[1];
                    decodeString(readKey, readLength, readOffset, readOut);
                    StringBuilder withReadAccess = withChangeAccess.append(((String) readOut[0]).intern()).append(dataSettings.readAccess);
                    char readWriteKey = (char) (50154 - MotionEvent.axisFromString(""));
                    int readWriteLength = (ViewConfiguration.getTouchSlop() >> 8) + 38;
                    int readWriteOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 406;
                    Object[] readWriteOut = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteOut);
                    StringBuilder withReadWriteAccess = withReadAccess.append(((String) readWriteOut[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char writeKey = (char) (19430 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    int writeLength = ExpandableListView.getPackedPositionChild(0L) + 37;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int writeOffset = 445 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] writeOut = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeOut);
                    StringBuilder withWriteAccess = withReadWriteAccess.append(((String) writeOut[0]).intern()).append(dataSettings.writeAccess);
                    char comKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int comLength = View.combineMeasuredStates(0, 0) + 36;
                    int comOffset = 480 - TextUtils.indexOf("", "");
                    Object[] comOut = new Object[1];
                    decodeString(comKey, comLength, comOffset, comOut);
                    detailLogger.log(level, tag,
                            withWriteAccess.append(((String) comOut[0]).intern()).append(dataSettings.comSettings.name()).toString());
                    // -51 as a byte is 0xCD. commandData stays null because the non-TransactionMac
                    // path below uses the constructor that takes only a header.
                    ins = -51;
                    commandData = null;
                    break;
                }
            case DataBackup:
                {
                    // Backup data files go through their own serializer, but the layout stays file
                    // number then settings, as in the standard case.
                    byte[] settingsBytes = DESFireEV3CFile.BackupEV3CDataFileSettings.toByteArray((DESFireEV3CFile.BackupEV3CDataFileSettings) settings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    logger.log(level, tag,
                            new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                            .toString());
                    DESFireEV3CFile.EV3CDataFileSettings dataSettings = (DESFireEV3CFile.EV3CDataFileSettings) settings;
                    SecureLogger detailLogger = modulesObj.getLogger();
                    StringBuilder detailBuilder = new StringBuilder();
                    char fileSizeKey = (char) (View.resolveSizeAndState(0, 0, 0) + 5264);
                    int fileSizeLength = 65 - View.resolveSizeAndState(0, 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int fileSizeOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 552;
                    Object[] fileSizeOut = new Object[1];
                    decodeString(fileSizeKey, fileSizeLength, fileSizeOffset, fileSizeOut);
                    StringBuilder withFileSize = detailBuilder.append(((String) fileSizeOut[0]).intern()).append(dataSettings.fileSize);
                    char changeKey = (char) (15411 - Color.blue(0));
                    int changeLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40;
                    int changeOffset = 617 - android.os.Process.getGidForName("");
                    Object[] changeOut = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeOut);
                    StringBuilder withChangeAccess = withFileSize.append(((String) changeOut[0]).intern()).append(dataSettings.changeAccess);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char readKey = (char) (54871 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    int readLength = 37 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int readOffset = 657 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] readOut = new Object[1];
                    decodeString(readKey, readLength, readOffset, readOut);
                    StringBuilder withReadAccess = withChangeAccess.append(((String) readOut[0]).intern()).append(dataSettings.readAccess);
                    char readWriteKey = (char) TextUtils.getOffsetBefore("", 0);
                    float complexToFloat1 = TypedValue.complexToFloat(0);
                    int readWriteLength = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 41;
                    int readWriteOffset = 694 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] readWriteOut = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteOut);
                    StringBuilder withReadWriteAccess = withReadAccess.append(((String) readWriteOut[0]).intern())
                            .append(dataSettings.readWriteAccess);
                    char writeKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int writeLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39;
                    int writeOffset = 736 - Drawable.resolveOpacity(0, 0);
                    Object[] writeOut = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeOut);
                    StringBuilder withWriteAccess = withReadWriteAccess.append(((String) writeOut[0]).intern()).append(dataSettings.writeAccess);
                    char comKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 46880);
                    float minVolume = AudioTrack.getMinVolume();
                    int comLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 39;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int comOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 776;
                    Object[] comOut = new Object[1];
                    decodeString(comKey, comLength, comOffset, comOut);
                    detailLogger.log(level, tag,
                            withWriteAccess.append(((String) comOut[0]).intern()).append(dataSettings.comSettings.name()).toString());
                    // -53 as a byte is 0xCB.
                    ins = -53;
                    commandData = null;
                    break;
                }
            case Value:
                {
                    // The cast happens before serialization, so a Value type carried by another
                    // settings class throws ClassCastException here.
                    DESFireEV3CFile.ValueFileSettings valueSettings = (DESFireEV3CFile.ValueFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.ValueFileSettings.toByteArray(valueSettings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    logger.log(level, tag,
                            new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                            .toString());
                    int lowerLimit = valueSettings.lowerLimit;
                    // Every int is at least Integer.MIN_VALUE, so this test refuses a lower limit
                    // only when it equals -1. That case falls through to the UsageException below.
                    if (lowerLimit >= Integer.MIN_VALUE && lowerLimit != -1) {
                        int upperLimit = valueSettings.upperLimit;
                        // The same reasoning applies to the upper limit. Any value other than -1
                        // reaches the detail log and the 0xCC instruction.
                        if (upperLimit >= Integer.MIN_VALUE) {
                            // Same update with 85 added, giving 85 when getReader is 0.
                            int innerStep = getReader + 85;
                            Base64 = innerStep % 128;
                            int innerParity = innerStep % 2;
                            if (upperLimit != -1) {
                                SecureLogger detailLogger = modulesObj.getLogger();
                                StringBuilder detailBuilder = new StringBuilder();
                                char lowerKey = (char) (36533 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int lowerLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 57;
                                int lowerOffset = 876 - ExpandableListView.getPackedPositionGroup(0L);
                                Object[] lowerOut = new Object[1];
                                decodeString(lowerKey, lowerLength, lowerOffset, lowerOut);
                                StringBuilder withLowerLimit = detailBuilder.append(((String) lowerOut[0]).intern())
                                        .append(valueSettings.lowerLimit);
                                char upperKey = (char) (36517 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                int upperLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 31;
                                int upperOffset = 934 - (ViewConfiguration.getEdgeSlop() >> 16);
                                Object[] upperOut = new Object[1];
                                decodeString(upperKey, upperLength, upperOffset, upperOut);
                                StringBuilder withUpperLimit = withLowerLimit.append(((String) upperOut[0]).intern())
                                        .append(valueSettings.upperLimit);
                                char changeKey = (char) (21923 - View.MeasureSpec.getSize(0));
                                int changeLength = TextUtils.indexOf("", "", 0) + 35;
                                int changeOffset = 964 - android.os.Process.getGidForName("");
                                Object[] changeOut = new Object[1];
                                decodeString(changeKey, changeLength, changeOffset, changeOut);
                                StringBuilder withChangeAccess = withUpperLimit.append(((String) changeOut[0]).intern())
                                        .append(valueSettings.changeAccess);
                                char readKey = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 33486);
                                int readLength = Color.alpha(0) + 32;
                                float length = PointF.length(0.0F, 0.0F);
                                int readOffset = 1000 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                Object[] readOut = new Object[1];
                                decodeString(readKey, readLength, readOffset, readOut);
                                StringBuilder withReadAccess = withChangeAccess.append(((String) readOut[0]).intern())
                                        .append(valueSettings.readAccess);
                                char readWriteKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                int readWriteLength = 36 - (ViewConfiguration.getTapTimeout() >> 16);
                                float maxVolume1 = AudioTrack.getMaxVolume();
                                int readWriteOffset = 1033 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
                                Object[] readWriteOut = new Object[1];
                                decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteOut);
                                StringBuilder withReadWriteAccess = withReadAccess.append(((String) readWriteOut[0]).intern())
                                        .append(valueSettings.readWriteAccess);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char writeKey = (char) (24063
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                int writeLength = 33 - TextUtils.indexOf("", '0', 0);
                                int writeOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1068;
                                Object[] writeOut = new Object[1];
                                decodeString(writeKey, writeLength, writeOffset, writeOut);
                                StringBuilder withWriteAccess = withReadWriteAccess.append(((String) writeOut[0]).intern())
                                        .append(valueSettings.writeAccess);
                                char comKey = (char) (Drawable.resolveOpacity(0, 0) + 59864);
                                int comLength = 34 - KeyEvent.getDeadChar(0, 0);
                                int comOffset = Color.green(0) + 1102;
                                Object[] comOut = new Object[1];
                                decodeString(comKey, comLength, comOffset, comOut);
                                detailLogger.log(level, tag,
                                        withWriteAccess.append(((String) comOut[0]).intern()).append(valueSettings.comSettings.name())
                                        .toString());
                                // -52 as a byte is 0xCC. The break exits the switch from inside
                                // the nested ifs, so the error code after these blocks runs only
                                // for a -1 limit.
                                ins = -52;
                                commandData = null;
                                break;
                            }
                        }
                        // invalid upper limit
                        char errorKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 57949);
                        int errorLength = 31 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int errorOffset = KeyEvent.keyCodeFromString("") + 845;
                        Object[] errorOut = new Object[1];
                        decodeString(errorKey, errorLength, errorOffset, errorOut);
                        String message = ((String) errorOut[0]).intern();
                        throw new UsageException(message);
                    }
                    // invalid lower limit
                    char errorKey = (char) (View.resolveSizeAndState(0, 0, 0) + 12203);
                    int errorLength = 31 - TextUtils.getTrimmedLength("");
                    int errorOffset = 814 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] errorOut = new Object[1];
                    decodeString(errorKey, errorLength, errorOffset, errorOut);
                    String message = ((String) errorOut[0]).intern();
                    throw new UsageException(message);
                }
            case RecordCyclic:
                {
                    // Cyclic and linear record files share RecordFileSettings and its serializer.
                    // Only the instruction byte differs between the two cases.
                    DESFireEV3CFile.RecordFileSettings recordSettings = (DESFireEV3CFile.RecordFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.RecordFileSettings.toByteArray(recordSettings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    logger.log(level, tag,
                            new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                            .toString());
                    SecureLogger detailLogger = modulesObj.getLogger();
                    StringBuilder detailBuilder = new StringBuilder();
                    char maxRecordsKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 18201);
                    int maxRecordsLength = 68 - android.os.Process.getGidForName("");
                    int maxRecordsOffset = TextUtils.indexOf("", "", 0) + 1136;
                    Object[] maxRecordsOut = new Object[1];
                    decodeString(maxRecordsKey, maxRecordsLength, maxRecordsOffset, maxRecordsOut);
                    StringBuilder withMaxRecords = detailBuilder.append(((String) maxRecordsOut[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    char recordSizeKey = (char) (TextUtils.indexOf("", '0', 0) + 44615);
                    int recordSizeLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32;
                    int recordSizeOffset = Color.green(0) + 1205;
                    Object[] recordSizeOut = new Object[1];
                    decodeString(recordSizeKey, recordSizeLength, recordSizeOffset, recordSizeOut);
                    StringBuilder withRecordSize = withMaxRecords.append(((String) recordSizeOut[0]).intern()).append(recordSettings.recordSize);
                    char currentRecordsKey = (char) View.resolveSizeAndState(0, 0, 0);
                    int currentRecordsLength = KeyEvent.keyCodeFromString("") + 37;
                    int currentRecordsOffset = 1237 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] currentRecordsOut = new Object[1];
                    decodeString(currentRecordsKey, currentRecordsLength, currentRecordsOffset, currentRecordsOut);
                    StringBuilder withCurrentRecords = withRecordSize.append(((String) currentRecordsOut[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    char changeKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 50101);
                    int changeLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 36;
                    int changeOffset = TextUtils.getOffsetBefore("", 0) + 1274;
                    Object[] changeOut = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeOut);
                    StringBuilder withChangeAccess = withCurrentRecords.append(((String) changeOut[0]).intern()).append(recordSettings.changeAccess);
                    char readKey = (char) (Color.red(0) + 24377);
                    int readLength = 33 - (android.os.Process.myPid() >> 22);
                    int readOffset = 1309 - TextUtils.indexOf("", '0', 0);
                    Object[] readOut = new Object[1];
                    decodeString(readKey, readLength, readOffset, readOut);
                    StringBuilder withReadAccess = withChangeAccess.append(((String) readOut[0]).intern()).append(recordSettings.readAccess);
                    char readWriteKey = (char) (View.resolveSize(0, 0) + 42947);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int readWriteLength = 38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int readWriteOffset = 1343 - KeyEvent.normalizeMetaState(0);
                    Object[] readWriteOut = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteOut);
                    StringBuilder withReadWriteAccess = withReadAccess.append(((String) readWriteOut[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    char writeKey = (char) (android.os.Process.myPid() >> 22);
                    int writeLength = 36 - (android.os.Process.myPid() >> 22);
                    int writeOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1380;
                    Object[] writeOut = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeOut);
                    StringBuilder withWriteAccess = withReadWriteAccess.append(((String) writeOut[0]).intern()).append(recordSettings.writeAccess);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char comKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int comLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35;
                    int comOffset = KeyEvent.getDeadChar(0, 0) + 1416;
                    Object[] comOut = new Object[1];
                    decodeString(comKey, comLength, comOffset, comOut);
                    detailLogger.log(level, tag,
                            withWriteAccess.append(((String) comOut[0]).intern()).append(recordSettings.comSettings.name()).toString());
                    // -64 as a byte is 0xC0. The linear case below uses 0xC1.
                    ins = -64;
                    commandData = null;
                    break;
                }
            case RecordLinear:
                {
                    DESFireEV3CFile.RecordFileSettings recordSettings = (DESFireEV3CFile.RecordFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.RecordFileSettings.toByteArray(recordSettings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    logger.log(level, tag,
                            new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                            .toString());
                    SecureLogger detailLogger = modulesObj.getLogger();
                    StringBuilder detailBuilder = new StringBuilder();
                    char maxRecordsKey = (char) (31329 - View.getDefaultSize(0, 0));
                    int maxRecordsLength = (ViewConfiguration.getTapTimeout() >> 16) + 77;
                    int maxRecordsOffset = 1451 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] maxRecordsOut = new Object[1];
                    decodeString(maxRecordsKey, maxRecordsLength, maxRecordsOffset, maxRecordsOut);
                    StringBuilder withMaxRecords = detailBuilder.append(((String) maxRecordsOut[0]).intern())
                            .append(recordSettings.maxNumberOfRecords);
                    char recordSizeKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    int recordSizeLength = 37 - android.os.Process.getGidForName("");
                    int recordSizeOffset = 1528 - TextUtils.indexOf("", "", 0);
                    Object[] recordSizeOut = new Object[1];
                    decodeString(recordSizeKey, recordSizeLength, recordSizeOffset, recordSizeOut);
                    StringBuilder withRecordSize = withMaxRecords.append(((String) recordSizeOut[0]).intern()).append(recordSettings.recordSize);
                    char currentRecordsKey = (char) (Color.blue(0) + 23275);
                    int currentRecordsLength = View.MeasureSpec.getSize(0) + 43;
                    int currentRecordsOffset = 1566 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] currentRecordsOut = new Object[1];
                    decodeString(currentRecordsKey, currentRecordsLength, currentRecordsOffset, currentRecordsOut);
                    StringBuilder withCurrentRecords = withRecordSize.append(((String) currentRecordsOut[0]).intern())
                            .append(recordSettings.currentNumberOfRecords);
                    char changeKey = (char) (50853 - Color.blue(0));
                    int changeLength = 42 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    int changeOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1609;
                    Object[] changeOut = new Object[1];
                    decodeString(changeKey, changeLength, changeOffset, changeOut);
                    StringBuilder withChangeAccess = withCurrentRecords.append(((String) changeOut[0]).intern()).append(recordSettings.changeAccess);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char readKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 56545);
                    int readLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 39;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int readOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1651;
                    Object[] readOut = new Object[1];
                    decodeString(readKey, readLength, readOffset, readOut);
                    StringBuilder withReadAccess = withChangeAccess.append(((String) readOut[0]).intern()).append(recordSettings.readAccess);
                    char readWriteKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1443);
                    int readWriteLength = 43 - TextUtils.getTrimmedLength("");
                    int readWriteOffset = 1690 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] readWriteOut = new Object[1];
                    decodeString(readWriteKey, readWriteLength, readWriteOffset, readWriteOut);
                    StringBuilder withReadWriteAccess = withReadAccess.append(((String) readWriteOut[0]).intern())
                            .append(recordSettings.readWriteAccess);
                    char writeKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    int writeLength = TextUtils.getCapsMode("", 0, 0) + 41;
                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                    int writeOffset = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 1732;
                    Object[] writeOut = new Object[1];
                    decodeString(writeKey, writeLength, writeOffset, writeOut);
                    StringBuilder withWriteAccess = withReadWriteAccess.append(((String) writeOut[0]).intern()).append(recordSettings.writeAccess);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char comKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int comLength = View.resolveSizeAndState(0, 0, 0) + 41;
                    int comOffset = ExpandableListView.getPackedPositionChild(0L) + 1775;
                    Object[] comOut = new Object[1];
                    decodeString(comKey, comLength, comOffset, comOut);
                    detailLogger.log(level, tag,
                            withWriteAccess.append(((String) comOut[0]).intern()).append(recordSettings.comSettings.name()).toString());
                    // -63 as a byte is 0xC1.
                    ins = -63;
                    commandData = null;
                    break;
                }
            case TransactionMac:
                {
                    // A TransactionMac file is accepted only when writeAccess is exactly 15. Any
                    // other value throws UsageException before serialization.
                    if (settings.writeAccess == 15) {
                        byte[] settingsBytes = DESFireEV3CFile.EV3CTransactionMacFileSettings.toByteArray((DESFireEV3CFile.EV3CTransactionMacFileSettings) settings);
                        byte[] combined = mUtility.concat(fileNoCopy, settingsBytes);
                        // the first 5 bytes form the command header, the rest is sent as command data
                        commandData = Arrays.copyOfRange(combined, 5, combined.length);
                        commandHeader = Arrays.copyOfRange(combined, 0, 5);
                        modulesObj.getLogger()
                                .log(SecureLogger.LogTag.DEBUG, tag,
                                new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                                .toString());
                        // -50 as a byte is 0xCE. Only this case fills commandData.
                        ins = -50;
                        break;
                    }
                    char errorKey = (char) TextUtils.getOffsetBefore("", 0);
                    int errorLength = (byte) KeyEvent.getModifierMetaStateMask() + 64;
                    int errorOffset = 1815 - KeyEvent.keyCodeFromString("");
                    Object[] errorOut = new Object[1];
                    decodeString(errorKey, errorLength, errorOffset, errorOut);
                    String message = ((String) errorOut[0]).intern();
                    throw new UsageException(message);
                }
            // Any file type with no case here, for example a type added to the enum later, throws
            // UsageException with a fixed message and sends nothing.
            default:
                {
                    char errorKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    int errorLength = Color.blue(0) + 17;
                    float maxVolume1 = AudioTrack.getMaxVolume();
                    int errorOffset = 1879 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
                    Object[] errorOut = new Object[1];
                    decodeString(errorKey, errorLength, errorOffset, errorOut);
                    String message = ((String) errorOut[0]).intern();
                    throw new UsageException(message);
                }
        }
        DESFireCommand command;
        DESFireResponse response;
        if (settings.type == DESFireEV3File.EV3FileType.TransactionMac) {
            // The getKeySettings call sends its own 0x45 command to the card first. The creation
            // command goes plain only when the key settings allow unauthenticated configuration
            // and neither authentication flag is set; otherwise it is enciphered.
            if (!((EV2ApplicationKeySettings) getKeySettings()).isAuthenticationRequiredForFileConfigurationData()
                    && !mIsAuthenticated && !mIsEv2Authenticated) {
                IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
                IDESFireEV1.CommandSet mCmdSet = this.mCmdSet;
                command = new DESFireCommand((byte) ins, commandHeader, commandData, type, mCmdSet);
            } else {
                IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Enciphered;
                IDESFireEV1.CommandSet mCmdSet = this.mCmdSet;
                command = new DESFireCommand((byte) ins, commandHeader, commandData, type, mCmdSet);
            }
            // The TransactionMac reply is always parsed as plain, whichever mode the command used.
            IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
            IDESFireEV1.CommandSet commandSet = getCommandSet();
            response = new DESFireResponse(type, commandSet);
        } else {
            // For the other file types, the command and the response both take the mode that
            // getCommandCommunicationMode returns for the instruction byte.
            IDESFireEV1.CommunicationType commandCommunicationMode = getCommandCommunicationMode((byte) ins);
            IDESFireEV1.CommandSet commandSet = getCommandSet();
            command = new DESFireCommand((byte) ins, commandHeader, commandCommunicationMode, commandSet);
            IDESFireEV1.CommunicationType commandCommunicationMode1 = getCommandCommunicationMode((byte) ins);
            IDESFireEV1.CommandSet commandSet1 = getCommandSet();
            response = new DESFireResponse(commandCommunicationMode1, commandSet1);
        }
        transceive(command, response);
        // If the response signals an error, this throws, and the completion log below is skipped.
        response.invalidResponse();
        SecureLogger logger = modulesObj.getLogger();
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        char doneKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
        int doneLength = TextUtils.indexOf("", "", 0, 0) + 33;
        int doneOffset = 1894 - TextUtils.indexOf("", '0', 0);
        Object[] doneOut = new Object[1];
        decodeString(doneKey, doneLength, doneOffset, doneOut);
        logger.log(level, tag, ((String) doneOut[0]).intern());
    }


    // Decodes an obfuscated string from the character table into out[0].
    private static void decodeString(char seed, int len, int baseOffset, Object[] out) {
        // Reads len entries of decode starting at baseOffset, so baseOffset + len must not
        // exceed the table length or the loop throws ArrayIndexOutOfBoundsException. A len of 0
        // yields an empty string.
        LoopCounter counter = new LoopCounter();
        // The first loop fills this array with decoded values. The second loop narrows each one to
        // a char.
        long[] pad = new long[len];
        counter.value = 0;
        while (true) {
            int index = counter.value;
            if (index >= len) {
                break;
            }
            int step = flowCounterA + 95;
            int next = flowCounterB = step % 128;
            int parity = step % 2;
            // Each output char depends on its table entry, its position, the seed and the static
            // apduExchange, so the same seed, length and offset always give the same text for a given
            // apduExchange.
            pad[index] = (char) (int) (decode[baseOffset + index] ^ 0xa616c08ee57f916bL)
                    ^ index * (0xa616c08ee57f916bL ^ apduExchange) ^ seed;
            index++;
            counter.value = index;
            int nextStep = next + 111;
            flowCounterA = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        char[] result = new char[len];
        counter.value = 0;
        while (true) {
            int index = counter.value;
            if (index >= len) {
                break;
            }
            int step = flowCounterB + 115;
            int next = step % 128;
            flowCounterA = next;
            if (step % 2 != 0) {
                // Both branches copy the same pad entry into result, so the output text does not
                // depend on which branch runs.
                result[index] = (char) pad[index];
                counter.value = 0;
            } else {
                result[index] = (char) pad[index];
                index++;
                counter.value = index;
            }
            next += 27;
            flowCounterB = next % 128;
            int parity = next % 2;
        }

        // The String is built from the whole result array, so it always has exactly len chars.
        out[0] = new String(result);
    }

    /**
     * Returns a byte with bit j set for each array index j, so n entries give the low n bits set.
     * For example, 3 entries give 0x07 and 8 entries give 0xFF. The value is logged before it is
     * returned.
     */
    private byte generateFlagForMFCValuePair(
            EV3CMFCValuePairConfiguration[] mfcValuePairConfig) {

        byte EV3CMFCSupport_block = 0x00;

        // An empty array yields 0x00, and a null array throws NullPointerException
        // here. Indices above 7 add no bit.
        if (mfcValuePairConfig.length > 0) {
            for (int j = 0; j < mfcValuePairConfig.length; j++) {
                int step = Base64 + 91;
                getReader = step % 128;
                int parity = step % 2;

                // The loop index, not the entry's content, chooses the bit, so the flag depends
                // only on how many entries there are.
                EV3CMFCSupport_block |= getByteForMFCRestrictConfiguration(j);
            }
        }

        SecureLogger logger = modulesObj.getLogger();
        SecureLogger.LogTag logTag = SecureLogger.LogTag.DEFAULT;
        float length = PointF.length(0.0F, 0.0F);
        char tagSeed = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 53180);
        int tagLength = KeyEvent.keyCodeFromString("") + 11;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int tagOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 38;
        Object[] tagOut = new Object[1];
        decodeString(tagSeed, tagLength, tagOffset, tagOut);
        String tag = ((String) tagOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char prefixSeed = (char) (6579 - Color.alpha(0));
        int prefixLength = 35 - ExpandableListView.getPackedPositionType(0L);
        int prefixOffset = ExpandableListView.getPackedPositionGroup(0L) + 2924;
        Object[] prefixOut = new Object[1];
        decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
        logger.log(logTag, tag,
                builder.append(((String) prefixOut[0]).intern()).append(EV3CMFCSupport_block).toString());

        int step = getReader + 125;
        Base64 = step % 128;
        int parity = step % 2;

        return EV3CMFCSupport_block;
    }

    /**
     * Maps a bit number to a one-bit mask: 0 gives 1, 3 gives 8, and 7 gives -128, which is 0x80
     * as a byte. Any number outside 0..7, including negatives, gives 0. Both MFC configuration
     * builders use it for their bits.
     */
    private byte getByteForMFCRestrictConfiguration(int restrictConfig) {

        int step = getReader + 65;
        int next = step % 128;
        Base64 = next;
        int parity = step % 2;

        switch (restrictConfig) {
            case 0:
                return 1;

            case 1:
                return 2;

            case 2:
                return 4;

            case 3:
                return 8;

            case 4:
                next += 119;
                getReader = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return 16;

            case 5:
                return 32;

            case 6:
                return 64;

            case 7:
                return -128;

            default:
                return 0x00;
        }
    }

    /**
     * Picks the communication mode for reading a value file. It weighs the session's
     * authentication state, the authentication type and the file's free-value flag against the
     * access values read from the card, and falls back to the file's own comSettings when no rule
     * applies.
     */
    private IDESFireEV1.CommunicationType getCommModeForGetValueCmd(DESFireEV3CFile.EV3CFileSettings fileSettings) {
        int slot = getReader;
        int step = slot + 57;
        Base64 = step % 128;
        int parity = step % 2;

        // The cast requires value-file settings. Any other settings class throws
        // ClassCastException here.
        DESFireEV3CFile.ValueFileSettings valueFileSettings = (DESFireEV3CFile.ValueFileSettings) fileSettings;

        boolean isReadAuthenticated;
        // isReadAuthenticated becomes true only when readAccess is 14, writeAccess is 14, and
        // readWriteAccess passes the comparison picked by the counter parity. Every other
        // combination leaves it false.
        if (fileSettings.readAccess == 14) {
            slot += 43;
            int next = slot % 128;
            Base64 = next;
            if ((slot % 2 != 0 ? fileSettings.readWriteAccess == 102 : fileSettings.readWriteAccess == 14)
                    && fileSettings.writeAccess == 14) {
                next += 77;
                getReader = next % 128;
                int nextParity = next % 2;
                isReadAuthenticated = true;
            } else {
                isReadAuthenticated = false;
            }
        } else {
            isReadAuthenticated = false;
        }

        // This reads the free-value permission the card reported for the file.
        final boolean isFreeValuePermittedForValueFile = valueFileSettings.getFreeValueEnabled;

        // When authenticated with free value allowed, a Native session reads plain and any other
        // session type reads MACed.
        if (mIsAuthenticated) {
            if (isFreeValuePermittedForValueFile) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    int nativeStep = Base64 + 3;
                    getReader = nativeStep % 128;
                    int nativeParity = nativeStep % 2;
                    return IDESFireEV1.CommunicationType.Plain;
                }
                IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.MACed;
                int macStep = getReader + 79;
                Base64 = macStep % 128;
                if (macStep % 2 != 0) {
                    int div0Trigger = 74 / 0;
                }
                return commType;
            }
            IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Plain;
            // When authenticated without free value, a file whose comSettings is Plain, or one
            // whose access values set isReadAuthenticated, reads plain under Native authentication
            // and MACed otherwise. Any other file falls through to comSettings.
            if (commType == fileSettings.getComSettings() || isReadAuthenticated) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    return commType;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
        } else if (isReadAuthenticated || isFreeValuePermittedForValueFile) {
            return IDESFireEV1.CommunicationType.Plain;
        }

        return fileSettings.comSettings;
    }

    @Override
	public void changeDESFireEV3CFileSettings(int fileNo, DESFireEV3CFile.EV3CFileSettings fileSettings) {
		SecureLogger logger = modulesObj.getLogger();
		SecureLogger.LogTag logTag = SecureLogger.LogTag.DEFAULT;
		char tagSeed = (char) (53180 - (ViewConfiguration.getJumpTapTimeout() >> 16));
		int tagLength = 11 - (android.os.Process.myTid() >> 22);
		long uptimeMillis = SystemClock.uptimeMillis();
		int tagOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37;
		Object[] tagOut = new Object[1];
		decodeString(tagSeed, tagLength, tagOffset, tagOut);
		String tag = ((String) tagOut[0]).intern();
		StringBuilder builder = new StringBuilder();
		char prefixSeed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 37965);
		int prefixLength = 47 - Color.green(0);
		int prefixOffset = TextUtils.indexOf("", "") + 1984;
		Object[] prefixOut = new Object[1];
		decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
		StringBuilder withFileNo = builder.append(((String) prefixOut[0]).intern()).append(fileNo);
		char middleSeed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int middleLength = 15 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		int middleOffset = 2031 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		Object[] middleOut = new Object[1];
		decodeString(middleSeed, middleLength, middleOffset, middleOut);
		logger.log(logTag, tag, withFileNo.append(((String) middleOut[0]).intern()).append(fileSettings).toString());

		// Validation runs after the entry log, so rejected arguments still show up in the log.
		ParameterValidator.validateFileNumberForDESFire(fileNo);
		ParameterValidator.validateFileSettingsForDESFireEV3C(fileSettings);
		// This issues a separate 0xF5 read. Its result only decides the command's communication
		// mode, and its file number goes through the SAI mapping in getDESFireEV3CFileSettings.
		DESFireEV3File.EV3FileSettings existingFileSettings = getDESFireEV3CFileSettings(fileNo);

		byte[] fileSettingsTobytes = DESFireEV3CFileSettingsHelper
				.toByteArray(fileSettings);
		// The bitmap is derived from the serialized settings together with the settings object,
		// and it is sent as the command's data part.
		byte[] data=DESFireEV3CFileSettingsHelper.generateFileSettingBitMapForDESFireEV3C(fileSettingsTobytes, fileSettings);

		IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Enciphered;
		// A current changeAccess of 14 switches the command to plain. Any other value keeps the
		// enciphered default.
		if (existingFileSettings.changeAccess == 14) {
			int step = Base64 + 125;
			getReader = step % 128;
			if (step % 2 == 0) {
				commType = IDESFireEV1.CommunicationType.Plain;
				int triggerException = 93 / 0;
			} else {
				commType = IDESFireEV1.CommunicationType.Plain;
			}
		}

		// The header byte is the int fileNo cast to byte, so only its low 8 bits are sent.
		DESFireCommand command = new DESFireCommand(
				(byte) 95,
				new byte[]{(byte) fileNo},
				data,
				commType,
				getCommandSet());

		DESFireResponse dfResponse = new DESFireResponse(
				IDESFireEV1.CommunicationType.Plain,
				getCommandSet());

		transceive(command, dfResponse);
		// The two completion logs below run only when the response is accepted.
		dfResponse.invalidResponse();

		SecureLogger doneLogger = modulesObj.getLogger();
		char doneTagSeed = (char) (AndroidCharacter.getMirror('0') + 53132);
		int doneTagLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11;
		float minVolume = AudioTrack.getMinVolume();
		int doneTagOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38;
		Object[] doneTagOut = new Object[1];
		decodeString(doneTagSeed, doneTagLength, doneTagOffset, doneTagOut);
		String doneTag = ((String) doneTagOut[0]).intern();
		char doneSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		int doneLength = Color.green(0) + 35;
		int doneOffset = 2045 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		Object[] doneOut = new Object[1];
		decodeString(doneSeed, doneLength, doneOffset, doneOut);
		doneLogger.log(logTag, doneTag, ((String) doneOut[0]).intern());

		SecureLogger exitLogger = modulesObj.getLogger();
		char exitTagSeed = (char) (53180 - KeyEvent.keyCodeFromString(""));
		float complexToFloat = TypedValue.complexToFloat(0);
		int exitTagLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11;
		int exitTagOffset = 37 - (byte) KeyEvent.getModifierMetaStateMask();
		Object[] exitTagOut = new Object[1];
		decodeString(exitTagSeed, exitTagLength, exitTagOffset, exitTagOut);
		String exitTag = ((String) exitTagOut[0]).intern();
		char exitSeed = (char) (android.os.Process.getGidForName("") + 43821);
		int exitLength = 32 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int exitOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2079;
		Object[] exitOut = new Object[1];
		decodeString(exitSeed, exitLength, exitOffset, exitOut);
		exitLogger.log(logTag, exitTag, ((String) exitOut[0]).intern());
	}


	@Override
	public void changeToMFCStateKilled() {
		// getMifareClassicCardState itself sends a changeKey for key 0x31, so this validation
		// already talks to the card before the explicit change below.
		ParameterValidator.validateMFCSupportEnabled(getMifareClassicCardState());

		final byte[] defaultAESKey = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00, 0x00 };

		SecureLogger logger = modulesObj.getLogger();
		SecureLogger.LogTag logTag = SecureLogger.LogTag.DEFAULT;
		long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
		char tagSeed = (char) (53179 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
		int tagLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
		int tagOffset = 37 - ImageFormat.getBitsPerPixel(0);
		Object[] tagOut = new Object[1];
		decodeString(tagSeed, tagLength, tagOffset, tagOut);
		String tag = ((String) tagOut[0]).intern();
		StringBuilder builder = new StringBuilder();
		char prefixSeed = (char) (-1 - android.os.Process.getGidForName(""));
		int prefixLength = (byte) KeyEvent.getModifierMetaStateMask() + 34;
		int prefixOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 90;
		Object[] prefixOut = new Object[1];
		decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
		// The key number is appended as the decimal int 49, the same number passed to changeKey
		// and authenticateEV2First.
		StringBuilder withKeyNo = builder.append(((String) prefixOut[0]).intern()).append(49);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char middleSeed = (char) (21912 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
		int middleLength = TextUtils.lastIndexOf("", '0') + 18;
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int middleOffset = 124 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
		Object[] middleOut = new Object[1];
		decodeString(middleSeed, middleLength, middleOffset, middleOut);
		logger.log(logTag, tag,
				withKeyNo.append(((String) middleOut[0]).intern()).append(mUtility.toHexString(defaultAESKey)).toString());

		/*CHANGE default AES key to 00's*/
		byte[] currentEv2Key = defaultAESKey;
		// The same array is passed as both the current and the new key, with key version 0.
		changeKey(49, KeyType.AES128, currentEv2Key, defaultAESKey, (byte) 0x00);

		SecureLogger changedLogger = modulesObj.getLogger();
		char changedTagSeed = (char) (53180 - (ViewConfiguration.getScrollBarSize() >> 8));
		int changedTagLength = TextUtils.lastIndexOf("", '0') + 12;
		int changedTagOffset = 38 - View.resolveSize(0, 0);
		Object[] changedTagOut = new Object[1];
		decodeString(changedTagSeed, changedTagLength, changedTagOffset, changedTagOut);
		String changedTag = ((String) changedTagOut[0]).intern();
		char changedSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 42920);
		int changedLength = 36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int changedOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2417;
		Object[] changedOut = new Object[1];
		decodeString(changedSeed, changedLength, changedOffset, changedOut);
		changedLogger.log(logTag, changedTag, ((String) changedOut[0]).intern());

		/*Authenticate with default AES key*/
		KeyData keyData = new KeyData();
		char algorithmSeed = (char) (44944 - (android.os.Process.myPid() >> 22));
		int algorithmLength = 2 - TextUtils.indexOf("", '0');
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		int algorithmOffset = 2454 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
		Object[] algorithmOut = new Object[1];
		decodeString(algorithmSeed, algorithmLength, algorithmOffset, algorithmOut);
		String algorithm = ((String) algorithmOut[0]).intern();
		// The SecretKeySpec wraps the same 16 bytes used in the key change. Its algorithm name is
		// decoded from the table, and the spec goes into KeyData for the authentication step.
		SecretKeySpec spec = new SecretKeySpec(defaultAESKey, algorithm);
		keyData.setKey(spec);

		SecureLogger authLogger = modulesObj.getLogger();
		char authTagSeed = (char) (53180 - TextUtils.indexOf("", "", 0));
		int authTagLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int authTagOffset = 39 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		Object[] authTagOut = new Object[1];
		decodeString(authTagSeed, authTagLength, authTagOffset, authTagOut);
		String authTag = ((String) authTagOut[0]).intern();
		StringBuilder authBuilder = new StringBuilder();
		char authPrefixSeed = (char) (38526 - Color.red(0));
		int authPrefixLength = 37 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		int authPrefixOffset = 2456 - View.getDefaultSize(0, 0);
		Object[] authPrefixOut = new Object[1];
		decodeString(authPrefixSeed, authPrefixLength, authPrefixOffset, authPrefixOut);
		StringBuilder authWithKeyNo = authBuilder.append(((String) authPrefixOut[0]).intern()).append(49);
		char authMiddleSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
		float maxVolume = AudioTrack.getMaxVolume();
		int authMiddleLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9;
		int authMiddleOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2493;
		Object[] authMiddleOut = new Object[1];
		decodeString(authMiddleSeed, authMiddleLength, authMiddleOffset, authMiddleOut);
		// SecretKeySpec.toString is the default Object form, so the log shows a class name and
		// hash rather than the key bytes.
		StringBuilder authWithKey = authWithKeyNo.append(((String) authMiddleOut[0]).intern()).append(spec.toString());
		char authSuffixSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
		int authSuffixLength = 14 - Color.argb(0, 0, 0, 0);
		int authSuffixOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2503;
		Object[] authSuffixOut = new Object[1];
		decodeString(authSuffixSeed, authSuffixLength, authSuffixOffset, authSuffixOut);
		authLogger.log(logTag, authTag, authWithKey.append(((String) authSuffixOut[0]).intern()).toString());

		// The null third argument is passed through as it is. If authentication fails, the
		// exception skips the final log.
		authenticateEV2First(49, keyData, null);

		SecureLogger doneLogger = modulesObj.getLogger();
		char doneTagSeed = (char) (53180 - (android.os.Process.myPid() >> 22));
		int doneTagLength = 10 - TextUtils.lastIndexOf("", '0', 0);
		int doneTagOffset = 38 - (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] doneTagOut = new Object[1];
		decodeString(doneTagSeed, doneTagLength, doneTagOffset, doneTagOut);
		String doneTag = ((String) doneTagOut[0]).intern();
		char doneSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
		int doneLength = 43 - (android.os.Process.myTid() >> 22);
		int doneOffset = TextUtils.indexOf("", "") + 2517;
		Object[] doneOut = new Object[1];
		decodeString(doneSeed, doneLength, doneOffset, doneOut);
		doneLogger.log(logTag, doneTag, ((String) doneOut[0]).intern());

		int step = getReader + 59;
		Base64 = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Sends instruction 0xBF ((byte) -65), enciphered in both directions. The header is the
	 * configuration-type byte, the configuration block and payloadB concatenated, and MAC is the
	 * data part. Both restrictMFCUpdate overloads call it, passing authenticationKeyForBlock as
	 * payloadB and currentMFCKey as MAC.
	 */
	private void restrictMFCUpdateHelper(byte[] EV3CMFCStateBlk, byte[] padConfig, byte[] payloadB, byte[] MAC) {

		// The order matters: the configuration type must come first, because it tells the
		// block-bitmap layout (0x00) apart from the value-pair layout (0x01).
		byte[] buf = mUtility.concatenate(EV3CMFCStateBlk, padConfig);
		buf = mUtility.concatenate(buf, payloadB);

		IDESFireEV1.CommunicationType commMode = IDESFireEV1.CommunicationType.Enciphered;
		DESFireCommand command = new DESFireCommand(
				(byte) -65,
				buf,
				MAC,
				commMode,
				getCommandSet()
		);

		SecureLogger logger = modulesObj.getLogger();
		SecureLogger.LogTag logTag = SecureLogger.LogTag.DEFAULT;
		char tagSeed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 53180);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		int tagLength = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		float length = PointF.length(0.0F, 0.0F);
		int tagOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 38;
		Object[] tagOut = new Object[1];
		decodeString(tagSeed, tagLength, tagOffset, tagOut);
		String tag = ((String) tagOut[0]).intern();
		StringBuilder builder = new StringBuilder();
		char prefixSeed = (char) (android.os.Process.myPid() >> 22);
		int prefixLength = 34 - View.resolveSizeAndState(0, 0, 0);
		int prefixOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2860;
		Object[] prefixOut = new Object[1];
		decodeString(prefixSeed, prefixLength, prefixOffset, prefixOut);
		logger.log(logTag, tag,
				builder.append(((String) prefixOut[0]).intern())
						.append(mUtility.toHexString(buf))
						.append(mUtility.toHexString(MAC))
						.toString());

		// The response uses the same enciphered mode as the command.
		DESFireResponse dfResponse = new DESFireResponse(commMode, getCommandSet());

		transceive(command, dfResponse);
		dfResponse.invalidResponse();

		int step = getReader + 33;
		Base64 = step % 128;
		int parity = step % 2;
	}

	// Keeps the odd-indexed bytes of the 16-byte MAC and returns the first 8 of them.
	private byte[] truncateMac(byte[] mac) {

		int step = getReader + 61;
		Base64 = step % 128;
		int parity = step % 2;

		int idx = 0;
		for (int i = 1; i < 16; i += 2, idx++) {
			mac[idx] = mac[i];
		}

		// copyOfRange returns a fresh 8-byte array, separate from the modified input.
		byte[] truncatedMac = Arrays.copyOfRange(mac, 0, 8);
		int nextStep = Base64 + 53;
		getReader = nextStep % 128;
		int nextParity = nextStep % 2;

		return truncatedMac;
	}

    /**
     * Maps an instruction byte to the mode actually used, turning it to Plain when the file's
     * access values allow it. The callers pass 0xBD (-67) for readData, 0x3D (61) for writeData,
     * 0x1C (28) for limitedCredit and 0x6C (108) for getValue.
     */
    IDESFireEV1.CommunicationType getCorrectCommunicationSettingsApplied(DESFireEV3CFile.EV3CFileSettings settings,
            byte b) {
        // Negative labels are byte values of codes 0x80 and above. For example, -80 is 0xB0, -78
        // is 0xB2, -69 is 0xBB and -67 is 0xBD.
        switch (b) {
            case -80:
            case -78:
            case -69:
            case -67:
                // For this group, an authenticated session goes plain only if readWriteAccess and
                // readAccess are both 14. Without authentication, either one being 14 is enough.
                if (this.mIsAuthenticated) {
                    if (settings.readWriteAccess == 14 && settings.readAccess == 14) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (settings.readWriteAccess == 14 || settings.readAccess == 14) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return settings.comSettings;
            case -70:
            case -56:
            case -37:
            case 12:
                // For 0xBA, 0xC8, 0xDB and 0x0C, only readWriteAccess counts, and authentication
                // state is ignored.
                if (settings.readWriteAccess == 14) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return settings.comSettings;
            case -42:
            case -30:
            case -21:
            case 28:
            case 59:
            case 61:
                // For 0xD6, 0xE2, 0xEB, 0x1C, 0x3B and 0x3D, an authenticated session needs
                // readWriteAccess and writeAccess both at 14. Without authentication, either one
                // is enough.
                if (this.mIsAuthenticated) {
                    int counter = getReader;
                    int i = counter + 25;
                    Base64 = i % 128;
                    int parity = i % 2;
                    if (settings.readWriteAccess == 14) {
                        counter += 117;
                        Base64 = counter % 128;
                        int parity2 = counter % 2;
                        if (settings.writeAccess == 14) {
                            return IDESFireEV1.CommunicationType.Plain;
                        }
                    }
                } else if (settings.readWriteAccess == 14 || settings.writeAccess == 14) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return settings.comSettings;
            case -36:
                // For 0xDC the decision is handed to the two DESFireUtil predicates, one for each
                // authentication state.
                if (this.mIsAuthenticated) {
                    if (DESFireUtil.isCommunicationTypePlainIfmIsAuthenticated(settings)) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (DESFireUtil.isCommunicationTypePlainIfmIsNotAuthenticated(settings)) {
                    int i = getReader + 47;
                    Base64 = i % 128;
                    if (i % 2 != 0) {
                        IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
                        throw null;
                    }
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return settings.comSettings;
            case 108:
                // 0x6C goes to the value-file rules, which cast settings to ValueFileSettings.
                return getCommModeForGetValueCmd(settings);
            default:
                // Any unlisted instruction keeps the file's configured comSettings.
                return settings.comSettings;
        }
    }

    @Override
    public EV1KeySettings getKeySettings() {
        EV3PICCKeySettings piccSettings;
        piccLevel: {
            EV3CApplicationKeySettings applicationSettings;
            try {
                IDESFireEV1.CommunicationType commandCommunicationMode = getCommandCommunicationMode((byte) 69);
                IDESFireEV1.CommandSet commandSet = getCommandSet();
                DESFireCommand command = new DESFireCommand((byte) 69, commandCommunicationMode, commandSet);
                IDESFireEV1.CommunicationType responseCommunicationMode = getCommandCommunicationMode((byte) 69);
                IDESFireEV1.CommandSet responseCommandSet = getCommandSet();
                DESFireResponse response = new DESFireResponse(responseCommunicationMode, responseCommandSet);
                transceive(command, response);
                // This checks the status before the data is used. A reply with an error status
                // throws here and is never parsed.
                DESFireUtil.invalidResponse(response);
                byte[] data = response.getData();
                SecureLogger logger = modulesObj.getLogger();
                SecureLogger.LogTag logTag = SecureLogger.LogTag.DEFAULT;
                char labelKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 53180);
                int labelLength = 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int labelOffset = 38 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] labelOut = new Object[1];
                decodeString(labelKey, labelLength, labelOffset, labelOut);
                String label = ((String) labelOut[0]).intern();
                StringBuilder builder = new StringBuilder();
                char messageKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                float complexToFloat = TypedValue.complexToFloat(0);
                int messageLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 22;
                int messageOffset = TextUtils.indexOf("", '0') + 50;
                Object[] messageOut = new Object[1];
                decodeString(messageKey, messageLength, messageOffset, messageOut);
                logger.log(logTag, label, builder.append(((String) messageOut[0]).intern()).append(mUtility.toHexString(data)).toString());
                if (this.mSelectedApplication == 0) {
                    // An empty reply makes data[0] throw ArrayIndexOutOfBoundsException, which the
                    // catch below turns into InvalidResponseLengthException.
                    byte b = data[0];
                    piccSettings = new EV3PICCKeySettings(b);
                    break piccLevel;
                }
                applicationSettings = EV3CApplicationKeySettings.createEV3CApplicationKeySettings(data);
            } catch (ArrayIndexOutOfBoundsException e) {
                char errorKey = (char) TextUtils.getOffsetAfter("", 0);
                int errorLength = KeyEvent.getDeadChar(0, 0) + 19;
                int errorOffset = View.resolveSizeAndState(0, 0, 0) + 71;
                Object[] errorOut = new Object[1];
                decodeString(errorKey, errorLength, errorOffset, errorOut);
                String message = ((String) errorOut[0]).intern();
                throw new InvalidResponseLengthException(message);
            }
            int i = getReader + 51;
            Base64 = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return applicationSettings;
        }
        int i = getReader + 113;
        Base64 = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return piccSettings;
    }

    @Override
    public DESFireEV3CFile.EV3CFileSettings getDESFireEV3CFileSettings(int fileNumber) {
        DESFireEV3CFile.EV3CFileSettings settings;
        try {
            int updateKeyNumOrFileNumIfSAIEnabled = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(this.mSelectedApplication, this.iSAI, fileNumber);
            SecureLogger logger = modulesObj.getLogger();
            SecureLogger.LogTag logTag = SecureLogger.LogTag.DEFAULT;
            char labelKey = (char) (53180 - Color.red(0));
            float maxVolume = AudioTrack.getMaxVolume();
            int labelLength = 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int labelOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 38;
            Object[] labelOut = new Object[1];
            decodeString(labelKey, labelLength, labelOffset, labelOut);
            String label = ((String) labelOut[0]).intern();
            StringBuilder builder = new StringBuilder();
            char messageKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int messageLength = AndroidCharacter.getMirror('0') - 11;
            int messageOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1928;
            Object[] messageOut = new Object[1];
            decodeString(messageKey, messageLength, messageOffset, messageOut);
            logger.log(logTag, label, builder.append(((String) messageOut[0]).intern()).append(updateKeyNumOrFileNumIfSAIEnabled).toString());
            // The mapped number is cast to byte, so only its low 8 bits reach the card.
            byte[] fileNumberBytes = {(byte) updateKeyNumOrFileNumIfSAIEnabled};
            DESFireCommand command = new DESFireCommand((byte) -11, fileNumberBytes, getCommandCommunicationMode((byte) -11), getCommandSet());
            DESFireResponse response = new DESFireResponse(getCommandCommunicationMode((byte) -11), getCommandSet());
            transceive(command, response);
            // The data is taken before the status check, but an error status still throws before
            // parsing.
            byte[] data = response.getData();
            response.invalidResponse();
            SecureLogger logger2 = modulesObj.getLogger();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char label2Key = (char) (53181 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int label2Length = 10 - android.os.Process.getGidForName("");
            int label2Offset = AndroidCharacter.getMirror('0') - 10;
            Object[] label2Out = new Object[1];
            decodeString(label2Key, label2Length, label2Offset, label2Out);
            String label2 = ((String) label2Out[0]).intern();
            StringBuilder builder2 = new StringBuilder();
            char message2Key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int message2Length = 18 - TextUtils.indexOf("", '0');
            int message2Offset = 1965 - View.MeasureSpec.getSize(0);
            Object[] message2Out = new Object[1];
            decodeString(message2Key, message2Length, message2Offset, message2Out);
            logger2.log(logTag, label2, builder2.append(((String) message2Out[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(data)).toString());
            settings = DESFireEV3CFileSettingsHelper.parse(data);
        } catch (ArrayIndexOutOfBoundsException e) {
            char errorKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17257);
            int errorLength = ExpandableListView.getPackedPositionType(0L) + 39;
            int errorOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 184;
            Object[] errorOut = new Object[1];
            decodeString(errorKey, errorLength, errorOffset, errorOut);
            String message = ((String) errorOut[0]).intern();
            throw new InvalidResponseLengthException(message);
        }
        int i = Base64 + 93;
        getReader = i % 128;
        int parity = i % 2;
        return settings;
    }

    @Override
    public byte[] getFileCounters(int fileNumber) {
        SecureLogger logger = modulesObj.getLogger();
        SecureLogger.LogTag logTag = SecureLogger.LogTag.DEFAULT;
        char labelKey = (char) (53180 - KeyEvent.keyCodeFromString(""));
        int labelLength = 11 - (ViewConfiguration.getTouchSlop() >> 8);
        int labelOffset = TextUtils.indexOf("", "", 0, 0) + 38;
        Object[] labelOut = new Object[1];
        decodeString(labelKey, labelLength, labelOffset, labelOut);
        String label = ((String) labelOut[0]).intern();
        StringBuilder builder = new StringBuilder();
        char messageKey = (char) (57908 - View.getDefaultSize(0, 0));
        int messageLength = 37 - Color.red(0);
        int messageOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2112;
        Object[] messageOut = new Object[1];
        decodeString(messageKey, messageLength, messageOffset, messageOut);
        logger.log(logTag, label, builder.append(((String) messageOut[0]).intern()).append(fileNumber).toString());
        IDESFireEV1.CommunicationType commandCommunicationMode = getCommandCommunicationMode((byte) -10);
        // This sends its own 0xF5 request, after the default mode for 0xF6 has been computed.
        DESFireEV3File.EV3FileSettings desFireEV3CFileSettings = getDESFireEV3CFileSettings(fileNumber);
        if (desFireEV3CFileSettings.type == DESFireEV3File.EV3FileType.DataStandard) {
            byte[] sdmAccessRights = ((DESFireEV3CFile.StdEV3CDataFileSettings) desFireEV3CFileSettings).getSdmAccessRights();
            if (sdmAccessRights != null) {
                // This takes the high nibble of byte 1 and the low nibble of byte 0. For
                // sdmAccessRights[1] = 0xE3, the sign-extended shift gives -2, and & 15 gives 14.
                byte b = (byte) ((sdmAccessRights[1] >> 4) & 15);
                byte b2 = (byte) (sdmAccessRights[0] & 15);
                // Either nibble being 14 makes the command plain, but only when the session is not
                // EV2-authenticated. A null sdmAccessRights keeps the default mode.
                if ((b == 14 || b2 == 14) && !this.mIsEv2Authenticated) {
                    commandCommunicationMode = IDESFireEV1.CommunicationType.Plain;
                }
            }
            DESFireCommand command = new DESFireCommand((byte) -10, new byte[]{(byte) fileNumber}, commandCommunicationMode, getCommandSet());
            // Under authentication the response is always parsed as enciphered, whatever mode the
            // command used.
            DESFireResponse response = new DESFireResponse(this.mIsAuthenticated ? IDESFireEV1.CommunicationType.Enciphered : commandCommunicationMode, getCommandSet());
            transceive(command, response);
            byte[] data = response.getData();
            response.invalidResponse();
            SecureLogger logger2 = modulesObj.getLogger();
            char label2Key = (char) (View.getDefaultSize(0, 0) + 53180);
            float complexToFloat = TypedValue.complexToFloat(0);
            int label2Length = 11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int label2Offset = 37 - android.os.Process.getGidForName("");
            Object[] label2Out = new Object[1];
            decodeString(label2Key, label2Length, label2Offset, label2Out);
            String label2 = ((String) label2Out[0]).intern();
            StringBuilder builder2 = new StringBuilder();
            char message2Key = (char) (34118 - View.combineMeasuredStates(0, 0));
            int message2Length = View.resolveSize(0, 0) + 23;
            int message2Offset = 2189 - TextUtils.indexOf("", '0', 0);
            Object[] message2Out = new Object[1];
            decodeString(message2Key, message2Length, message2Offset, message2Out);
            logger2.log(logTag, label2, builder2.append(((String) message2Out[0]).intern()).append(CardCryptoHelper.getInstance().toHexString(data)).toString());
            return data;
        }
        float scrollFriction = ViewConfiguration.getScrollFriction();
        char errorKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int errorLength = 41 - Gravity.getAbsoluteGravity(0, 0);
        int errorOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2149;
        Object[] errorOut = new Object[1];
        decodeString(errorKey, errorLength, errorOffset, errorOut);
        String message = ((String) errorOut[0]).intern();
        throw new UsageException(message);
    }

    // Chooses the delivery type text from the total memory and byte 3 of the version data.
    @Override
    public String getDeliveryType() {
        // Chooses the delivery-type text from the total memory and byte 3 of the version data.
        int i = Base64 + 89;
        getReader = i % 128;
        if (i % 2 == 0) {
            getType();
            CardType cardType = CardType.DEFAULT;
            throw null;
        }
        // Only a card reporting DESFireEV3C gets a text. Any other type returns null at the end.
        if (getType() == CardType.DESFireEV3C) {
            int totalMemory = getTotalMemory();
            int versionFlag;
            // Version byte 3 equal to 2 sets versionFlag, which adds a decoded suffix to the
            // formatted text. Any other value formats with the empty suffix.
            if (getVersion()[3] == 2) {
                versionFlag = 1;
            } else {
                versionFlag = 0;
            }
            String suffix = "";
            // 2560, 5120 and 8192 each select their own format string. Any other size returns a
            // fixed decoded text with no suffix.
            if (totalMemory != 2560) {
                if (totalMemory != 5120) {
                    if (totalMemory != 8192) {
                        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int length = 7 - Drawable.resolveOpacity(0, 0);
                        int offset = 31 - Color.argb(0, 0, 0, 0);
                        Object[] out = new Object[1];
                        decodeString(key, length, offset, out);
                        return ((String) out[0]).intern();
                    }
                    char key = (char) (49840 - View.MeasureSpec.getSize(0));
                    int length = 10 - TextUtils.indexOf("", "", 0, 0);
                    int offset = View.combineMeasuredStates(0, 0) + 21;
                    Object[] out = new Object[1];
                    decodeString(key, length, offset, out);
                    String format = ((String) out[0]).intern();
                    Object[] formatArgs = new Object[1];
                    if (versionFlag != 0) {
                        int i2 = Base64 + 39;
                        getReader = i2 % 128;
                        int parity = i2 % 2;
                        char suffixKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17998);
                        int suffixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                        float minVolume = AudioTrack.getMinVolume();
                        int suffixOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                        Object[] suffixOut = new Object[1];
                        decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                        suffix = ((String) suffixOut[0]).intern();
                    }
                    formatArgs[0] = suffix;
                    // The format has one argument, the suffix, which is either empty or the short
                    // decoded text chosen above.
                    return String.format(format, formatArgs);
                }
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                int length = KeyEvent.normalizeMetaState(0) + 10;
                int offset = KeyEvent.keyCodeFromString("") + 11;
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                String format = ((String) out[0]).intern();
                Object[] formatArgs = new Object[1];
                if (versionFlag != 0) {
                    char suffixKey = (char) (17998 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    int suffixLength = 1 - View.resolveSizeAndState(0, 0, 0);
                    int suffixOffset = 10 - Color.red(0);
                    Object[] suffixOut = new Object[1];
                    decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                    suffix = ((String) suffixOut[0]).intern();
                }
                formatArgs[0] = suffix;
                return String.format(format, formatArgs);
            }
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int length = View.resolveSizeAndState(0, 0, 0) + 10;
            int offset = TextUtils.indexOf("", "", 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            String format = ((String) out[0]).intern();
            Object[] formatArgs = new Object[1];
            if (versionFlag != 0) {
                int i2 = Base64 + 89;
                getReader = i2 % 128;
                if (i2 % 2 == 0) {
                    float minVolume = AudioTrack.getMinVolume();
                    char suffixKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 627);
                    int suffixLength = 1 << ExpandableListView.getPackedPositionGroup(0L);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int suffixOffset = 51 >> (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] suffixOut = new Object[1];
                    decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                    suffix = ((String) suffixOut[0]).intern();
                } else {
                    float minVolume = AudioTrack.getMinVolume();
                    char suffixKey = (char) (17998 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int suffixLength = ExpandableListView.getPackedPositionGroup(0L) + 1;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int suffixOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9;
                    Object[] suffixOut = new Object[1];
                    decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                    suffix = ((String) suffixOut[0]).intern();
                }
            }
            formatArgs[0] = suffix;
            return String.format(format, formatArgs);
        }
        return null;
    }

	@Override
	public EV3CMFCState getMifareClassicCardState() {
        byte[] bytes;
        bytes = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                    0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

        // log texts are stored encoded and decoded at run time
        Object[] tag = new Object[1];
        decodeString((char) 53180, 11, 38, tag);
        Object[] prefix = new Object[1];
        decodeString((char) 0, 33, 90, prefix);
        Object[] infix = new Object[1];
        decodeString((char) 21911, 17, 123, infix);
        // The key number is appended as the decimal int 49, which is 0x31, the key used below.
        modulesObj.getLogger().log(SecureLogger.LogTag.DEBUG, ((String) tag[0]).intern(),
                ((String) prefix[0]).intern() + 49 + ((String) infix[0]).intern() + mUtility.toHexString(bytes));
        try {
            // Only PICCException is caught. Any other failure from changeKey propagates to the
            // caller, for example to the validation in changeToMFCStateKilled.
            changeKey(0x31, KeyType.AES128, bytes, bytes, (byte)0x00);
        } catch (PICCException e) {
            Object[] errorTag = new Object[1];
            decodeString((char) 53180, 11, 38, errorTag);
            Object[] errorPrefix = new Object[1];
            decodeString((char) 0, 33, 140, errorPrefix);
        	modulesObj.getLogger().log(SecureLogger.LogTag.DEBUG, ((String) errorTag[0]).intern(),
        	        ((String) errorPrefix[0]).intern() + e.getMessage());
            Object[] killedPrefix = new Object[1];
            decodeString((char) 0, 11, 173, killedPrefix);
            // The match is done on the exception text. A PICCException whose getMessage() returns
            // null throws NullPointerException here.
            if (e.getMessage().startsWith(((String) killedPrefix[0]).intern())) {
                return EV3CMFCState.Killed;
            } else {
                return EV3CMFCState.Unlocked;
            }
        }
        getReader = (Base64 + 97) % 128;
        EV3CMFCState state = EV3CMFCState.Unlocked;
        Base64 = (getReader + 77) % 128;
        return state;
    }


	@Override
	public int getValue(int fileNumber)
	{
		// Both branches must stay in step: each gives GetValue's command byte 0x6c to
		// getCorrectCommunicationSettingsApplied.
		int counter = Base64 + 53;
		getReader = counter % 128;
		if (counter % 2 == 0)
		{
			try
			{
				DESFireEV3CFile.EV3CFileSettings evFileSettings = getDESFireEV3CFileSettings(
						fileNumber);
				ParameterValidator.validateNotNull(evFileSettings);
				ParameterValidator
						.validateEV3CValueFileType(evFileSettings);
				return getValue(
						fileNumber,
						getCorrectCommunicationSettingsApplied(
								evFileSettings, (byte) 0x6c));
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				// The arguments (0, 19, 71) are the same ones limitedCredit, readData and
				// writeData use, so all four raise the same InvalidResponseLengthException text.
				Object[] message = new Object[1];
				decodeString((char) 0, 19, 71, message);
				throw new InvalidResponseLengthException(
						((String) message[0]).intern());
			}
		} else
		{

            try
            {
                DESFireEV3CFile.EV3CFileSettings evFileSettings = getDESFireEV3CFileSettings(
                        fileNumber);
                ParameterValidator.validateNotNull(evFileSettings);
                ParameterValidator
                        .validateEV3CValueFileType(evFileSettings);
                return getValue(
                        fileNumber,
                        getCorrectCommunicationSettingsApplied(
                                evFileSettings, (byte) 0x6c));
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                Object[] message = new Object[1];
                decodeString((char) 0, 19, 71, message);
                throw new InvalidResponseLengthException(
                        ((String) message[0]).intern());
            }
	    }
	}


	@Override
	public void limitedCredit(int fileNumber, int value)
	{
		Base64 = (getReader + 109) % 128;
		try
		{
			ParameterValidator.validateFileNumber(fileNumber);
			Object[] validationMessage = new Object[1];
			decodeString((char) 30113, 43, 2374, validationMessage);
			// The value check runs before any card command, so a negative amount is rejected
			// without a round trip.
			ParameterValidator.validateNonNegative(value,
					((String) validationMessage[0]).intern());
			DESFireEV3CFile.EV3CFileSettings evFileSettings = getDESFireEV3CFileSettings(fileNumber);
			ParameterValidator.validateNotNull(evFileSettings);
			ParameterValidator.validateEV3CValueFileType(evFileSettings);
			super.limitedCredit(
					fileNumber,
					value,
					getCorrectCommunicationSettingsApplied(
							evFileSettings, (byte) 0x1c));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 0, 19, 71, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		int counter = Base64 + 87;
		getReader = counter % 128;
		if (counter % 2 == 0)
		{
			int trap = 80 / 0;
		}
	}


	@Override
	public byte[] readData(int fileNumber, int offset, int dataLength)
	{
		getReader = (Base64 + 43) % 128;
		// resolves the file number through SAI when it is enabled
		int keyNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,iSAI,fileNumber);
		DESFireEV3CFile.EV3CFileSettings evFileSettings;
		byte[] data;
		try {

			// The already-mapped number is passed here, so getDESFireEV3CFileSettings applies
			// updateKeyNumOrFileNumIfSAIEnabled a second time to the mapped value.
			evFileSettings = getDESFireEV3CFileSettings(keyNumber);

			if (evFileSettings == null)
			{
				Object[] message = new Object[1];
				decodeString((char) 0, 29, 2279, message);
				throw new UsageException(((String) message[0]).intern());
			}

			DESFireEV3File.EV3FileType fileType = evFileSettings.type;
			// Value and record files end in UsageException. TransactionMac passes this check but
			// takes the second readData call below.
			if (fileType != DESFireEV3File.EV3FileType.DataBackup
				&& fileType != DESFireEV3File.EV3FileType.DataStandard)
			{
				Base64 = (getReader + 109) % 128;
				if (fileType != DESFireEV3File.EV3FileType.TransactionMac)
				{
					Object[] message = new Object[1];
					decodeString((char) 16375, 24, 2350, message);
					throw new UsageException(((String) message[0]).intern());
				}
			}

			if (fileType != DESFireEV3File.EV3FileType.TransactionMac)
			{
				// The cast to EV3CDataFileSettings is valid here, because only standard and backup
				// types reach this branch.
				return super.readData(
						keyNumber,
						offset,
						dataLength,
						getCorrectCommunicationSettingsApplied(
								evFileSettings, (byte) 0xbd),
						((DESFireEV3CFile.EV3CDataFileSettings) evFileSettings).fileSize);
			}
			data = readData(
					keyNumber,
					offset,
					dataLength,
					getCorrectCommunicationSettingsApplied(
							evFileSettings, (byte) 0xbd), 0);
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 0, 19, 71, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		int counter = getReader + 81;
		Base64 = counter % 128;
		if (counter % 2 != 0)
		{
			throw null;
		}
		return data;
	}

	@Override
	public void restoreTransfer(int fileNumber, int targetFileNumber,
			boolean isMFCKeyOfFileNumberEnabled,
			boolean isMFCKeyOfKeyNoEnabled)
	{
		int counter = getReader + 109;
		Base64 = counter % 128;
		byte[] cmdData;
		if (counter % 2 != 0)
		{

			ParameterValidator.validateFileNumberForMFCMapping(fileNumber);
			ParameterValidator.validateFileNumberForMFCMapping(targetFileNumber);

			cmdData = new byte[] { (byte)fileNumber , (byte)targetFileNumber};
			int trap = 51 / 0;

			if (isMFCKeyOfFileNumberEnabled) {

                cmdData[0] |= 0b10000000;
            }
		} else {
			// Both numbers are checked before the array is built, and the byte casts keep only
			// their low 8 bits.
			ParameterValidator.validateFileNumberForMFCMapping(fileNumber);
			ParameterValidator.validateFileNumberForMFCMapping(targetFileNumber);

			cmdData = new byte[] { (byte)fileNumber , (byte)targetFileNumber};

			if (isMFCKeyOfFileNumberEnabled) {

                cmdData[0] |= 0b10000000;
            }
		}

		// The second flag marks the target byte, independent of the first flag.
		if (isMFCKeyOfKeyNoEnabled) {
			cmdData[1] |= 0b10000000;
		}

		// A null header with cmdData as the data part puts both bytes in the data section of the
		// command.
		DESFireCommand cmd = new DESFireCommand((byte) 0xB1, null, cmdData,
				IDESFireEV1.CommunicationType.MACed, getCommandSet());

		DESFireResponse responseHandler = null;

		Object[] tag = new Object[1];
		decodeString((char) 53180, 11, 38, tag);
		Object[] prefix = new Object[1];
		decodeString((char) 39135, 23, 2837, prefix);
		modulesObj.getLogger().log(SecureLogger.LogTag.DEBUG, ((String) tag[0]).intern(),
				((String) prefix[0]).intern() + mUtility.toHexString(cmdData));

		responseHandler = new DESFireResponse(IDESFireEV1.CommunicationType.MACed,getCommandSet());
		transceive(cmd, responseHandler);
		responseHandler.invalidResponse();
		getReader = (Base64 + 35) % 128;
	}

	@Override
	public void restrictMFCUpdate(
			EV3CMFCMappingBlockSettings[] mfcMappingBlkSettings,
			byte[] authenticationKeyForBlock, byte[] currentMFCKey)
	{
		getReader = (Base64 + 47) % 128;
		byte[] configurationType = {(byte) 0x00 };
		// An empty mapping array throws ArrayIndexOutOfBoundsException here, which this method
		// does not catch.
		byte[] mfcKeyBlockList = {(byte) mfcMappingBlkSettings[0]
				.getBlockNumber()};

		for (int itr = 1; itr < mfcMappingBlkSettings.length; itr++)
		{
			// Block numbers are cast to byte. Values of 128 and above become negative, so the
			// bitmap builder sets no bit for them.
			mfcKeyBlockList = mUtility.append(mfcKeyBlockList, (byte) mfcMappingBlkSettings[itr]
					.getBlockNumber());
			Base64 = (getReader + 1) % 128;
		}
		restrictMFCUpdateHelper(configurationType, constructMFCRestrictConfiguration(mfcKeyBlockList),
				authenticationKeyForBlock, currentMFCKey);

		int counter = getReader + 63;
		Base64 = counter % 128;
		if (counter % 2 != 0)
		{
			throw null;
		}
	}

	@Override
	public void writeData(int fileNumber, int dataOffset, byte[] writeData)
	{
		Base64 = (getReader + 105) % 128;
		Object[] reportMessage = new Object[1];
		decodeString((char) 0, 66, 2213, reportMessage);
		ErrorReporter.getInstance().report(((String) reportMessage[0]).intern());

		DESFireEV3CFile.EV3CFileSettings evFileSettings;
		// resolves the file number through SAI when it is enabled
		int keyNumber = DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,iSAI,fileNumber);
		try {
			evFileSettings = getDESFireEV3CFileSettings(keyNumber);
			if (evFileSettings == null) {
				Object[] message = new Object[1];
				decodeString((char) 0, 29, 2279, message);
				throw new UsageException(((String) message[0]).intern());
			}

			DESFireEV3File.EV3FileType fileType = evFileSettings.type;
			// Unlike readData, TransactionMac files are refused here too, so only the two
			// data-file types can be written.
			if (fileType != DESFireEV3File.EV3FileType.DataBackup
					&& fileType != DESFireEV3File.EV3FileType.DataStandard) {
				Object[] message = new Object[1];
				decodeString((char) 0, 42, 2308, message);
				throw new UsageException(((String) message[0]).intern());
			}
			super.writeData(
					keyNumber,
					dataOffset,
					writeData,
					getCorrectCommunicationSettingsApplied(
							evFileSettings, (byte) 0x3d));
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 0, 19, 71, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		getReader = (Base64 + 85) % 128;
	}

	@Override
	public void createFile(int fileNumber, byte[] isoFileID,
			DESFireEV3CFile.EV3CFileSettings fileSettings)
	{
		getReader = (Base64 + 61) % 128;
		try {
			DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
			ParameterValidator.validateISOFileID(isoFileID);
			ParameterValidator.validateNotNull(fileSettings);
			ParameterValidator.validateFileNumber(fileNumber);
			ParameterValidator
					.validateValueFileCreationWithISOFID(fileSettings.type);
			ParameterValidator
					.validateTMACFileCreationWithISOFID(fileSettings.type);
			// Byte 0 is the SAI-mapped file number and bytes 1 and 2 are the ISO ID in the
			// caller's order, so the header createFileIntern builds starts with these three bytes.
			byte[] fileID =  {(byte)DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication,iSAI,fileNumber), isoFileID[0], isoFileID[1] };
			// Any ArrayIndexOutOfBoundsException from the validators, the ID array or
			// createFileIntern is reported as InvalidResponseLengthException.
			createFileIntern(fileID, fileSettings);
		} catch (ArrayIndexOutOfBoundsException e) {
			Object[] message = new Object[1];
			decodeString((char) 17257, 39, 184, message);
			throw new InvalidResponseLengthException(
					((String) message[0]).intern());
		}
		int counter = getReader + 43;
		Base64 = counter % 128;
		if (counter % 2 != 0)
		{
			throw null;
		}
	}

	@Override
	public void restrictMFCUpdate(
			EV3CMFCValuePairConfiguration[] valuePairConfiguration,
			byte[] authenticationKeyForBlock, byte[] currentMFCKey)
	{
		getReader = (Base64 + 105) % 128;
		// A null array throws NullPointerException on .length before the validator runs.
		ParameterValidator
				.validateMFCValuePairConfigurationLength(valuePairConfiguration.length);

        byte[] configurationType;
        // 0x01 selects the value-pair layout, unlike the 0x00 bitmap used by the block overload.
        configurationType = new byte[]{(byte) 0x01};

        byte[] mfcValuePair;
        mfcValuePair = constructMFCValuePairConfiguration(valuePairConfiguration);


		restrictMFCUpdateHelper(configurationType, mfcValuePair,
				authenticationKeyForBlock, currentMFCKey);

		Base64 = (getReader + 51) % 128;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Override
	public void createFile(int fileNumber, DESFireEV3CFile.EV3CFileSettings fileSettings) {
		DESFireUtil.checkIfApplicationSelected(mSelectedApplication);
		ParameterValidator.validateNotNull(fileSettings);
		ParameterValidator.validateFileNumber(fileNumber);
		createFileIntern(new byte[]{(byte) DESFireUtil.updateKeyNumOrFileNumIfSAIEnabled(mSelectedApplication, iSAI, fileNumber)},
				fileSettings);
	}

	// The MIFARE Classic mapping and licence commands have no code in this library and no public
	// protocol description, so they are not part of this build.

	@Override
	public void createMFCMapping(int fileNum, EV3CMFCMappingFileSettings specificSettings,
			EV3CMFCMappingBlockSettings[] mappingSettings, byte[] readKey, byte[] writeKey) {
		// This throws NotSupportedException whatever the arguments, before touching the card or
		// the arguments.
		throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
	}

	@Override
	public byte[] constructMFCLicense(EV3CMFCMappingBlockSettings[] blockMap) {
		// This always throws, so no license block is ever built.
		throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
	}

	@Override
	public void enableMFCLicenseMACKey(byte[] key, byte[] iv) {
		// This always throws, and the key and iv are not read.
		throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
	}

	@Override
	public byte[] computeMFCLicenseMAC(byte[] licenseBlockData, byte[] blockKey, KeyData key) {
		// This always throws, so no MAC is produced.
		throw new NotSupportedException(Error.COMMAND_NOT_SUPPORTED);
	}
}
