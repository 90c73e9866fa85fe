package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.nfclib.KeyType;
import com.runtime.support.LoopCounter;
import crypto.KeyData;
import logging.SecureLogger;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {

    private static int flowCounterA;
    private static int flowCounterB = 1;
    private static int stateIndex;
    private static long keyMask;
    private static char[] encodedChars;
    private static int stateSlot;

    // Decodes an obfuscated string from the character table into out[0].
    private static void decodeString(char seed, int len, int baseOffset, Object[] out) {
        // Reads len entries of encodedChars starting at baseOffset, so baseOffset + len must not
        // exceed the table length or the loop throws ArrayIndexOutOfBoundsException. A len of 0
        // yields an empty string.
        LoopCounter counter = new LoopCounter();
        long[] pad = new long[len];
        counter.value = 0;
        while (true) {
            int index = counter.value;
            if (index >= len) {
                break;
            }
            // The static flow counters are advanced modulo 128, so they stay in 0..127 whatever
            // the step added.
            int step = flowCounterA + 95;
            int next = flowCounterB = step % 128;
            int parity = step % 2;
            // Each output char depends on its table entry, its position, the seed and the static
            // keyMask, so the same seed, length and offset always give the same text for a given
            // keyMask.
            pad[index] = (char) (int) (encodedChars[baseOffset + index] ^ 0xa616c08ee57f916bL)
                    ^ index * (0xa616c08ee57f916bL ^ keyMask) ^ seed;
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

        // The caller gets the text through out[0], so out must have at least one slot.
        out[0] = new String(result);
    }

    /**
     * Builds one bit per entry index: entry 0 sets 0x01 and entry 7 sets 0x80. For example, three
     * entries give 0x01 | 0x02 | 0x04 = 0x07.
     */
    private byte generateFlagForMFCValuePair(
            EV3CMFCValuePairConfiguration[] mfcValuePairConfig) {

        byte EV3CMFCSupport_block = 0x00;

        // An array of 0 or 1 entries yields 0x00, and a null array throws NullPointerException
        // here. Indices above 7 add no bit.
        if (mfcValuePairConfig.length > 1) {
            for (int j = 0; j < mfcValuePairConfig.length; j++) {
                int step = stateIndex + 91;
                stateSlot = step % 128;
                int parity = step % 2;

                // The bit depends only on the index j; the contents of each configuration entry
                // are not read.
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

        int step = stateSlot + 125;
        stateIndex = step % 128;
        int parity = step % 2;

        return EV3CMFCSupport_block;
    }

    /**
     * Maps 0..7 to the single bit 1 << n. Any other value gives 0x00.
     */
    private byte getByteForMFCRestrictConfiguration(int restrictConfig) {

        int step = stateSlot + 65;
        int next = step % 128;
        stateIndex = next;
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
                stateSlot = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return 16;

            case 5:
                return 32;

            case 6:
                return 64;

            // -128 is the signed byte form of 0x80.
            case 7:
                return -128;

            default:
                return 0x00;
        }
    }

    /**
     * Picks the communication mode for reading a value file. The settings must be a
     * ValueFileSettings, or the cast below throws ClassCastException.
     */
    private IDESFireEV1.CommunicationType getCommModeForGetValueCmd(DESFireEV3CFile.EV3CFileSettings fileSettings) {
        int slot = stateSlot;
        int step = slot + 57;
        stateIndex = step % 128;
        int parity = step % 2;

        DESFireEV3CFile.ValueFileSettings valueFileSettings = (DESFireEV3CFile.ValueFileSettings) fileSettings;

        boolean isReadAuthenticated;
        // isReadAuthenticated is set only when readAccess, writeAccess and readWriteAccess all
        // equal 14.
        if (fileSettings.readAccess == 14) {
            slot += 43;
            int next = slot % 128;
            stateIndex = next;
            if ((slot % 2 != 0 ? fileSettings.readWriteAccess == 102 : fileSettings.readWriteAccess == 14)
                    && fileSettings.writeAccess == 14) {
                next += 77;
                stateSlot = next % 128;
                int nextParity = next % 2;
                isReadAuthenticated = true;
            } else {
                isReadAuthenticated = false;
            }
        } else {
            isReadAuthenticated = false;
        }

        final boolean isFreeValuePermittedForValueFile = valueFileSettings.getFreeValueEnabled;

        // When authenticated with free value enabled, Native auth reads Plain and any other auth
        // type reads MACed, regardless of the file's own comm setting.
        if (mIsAuthenticated) {
            if (isFreeValuePermittedForValueFile) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    int nativeStep = stateIndex + 3;
                    stateSlot = nativeStep % 128;
                    int nativeParity = nativeStep % 2;
                    return IDESFireEV1.CommunicationType.Plain;
                }
                IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.MACed;
                int macStep = stateSlot + 79;
                stateIndex = macStep % 128;
                if (macStep % 2 != 0) {
                    int div0Trigger = 74 / 0;
                }
                return commType;
            }
            IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Plain;
            // Authenticated without free value: a Plain file, or one with all access values at 14,
            // reads Plain under Native auth and MACed otherwise. Any other file falls through to
            // its configured comm setting.
            if (commType == fileSettings.getComSettings() || isReadAuthenticated) {
                if (IDESFireEV1.AuthType.Native == mCurrentAuth) {
                    return commType;
                }
                return IDESFireEV1.CommunicationType.MACed;
            }
        } else if (isReadAuthenticated || isFreeValuePermittedForValueFile) {
            // Without authentication, either condition allows a Plain read.
            return IDESFireEV1.CommunicationType.Plain;
        }

        // Reached when no rule above applies; the mode then follows the file's configured setting.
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

		// Validation runs before any card access, so a bad file number or bad settings never
		// reaches the card.
		ParameterValidator.validateFileNumberForDESFire(fileNo);
		ParameterValidator.validateFileSettingsForDESFireEV3C(fileSettings);
		// The current settings are read from the card first, because the comm mode of the change
		// command depends on the file's existing change access, not on the new settings.
		DESFireEV3File.EV3FileSettings existingFileSettings = getDESFireEV3CFileSettings(fileNo);

		byte[] fileSettingsTobytes = DESFireEV3CFileSettingsHelper
				.toByteArray(fileSettings);
		// The bitmap is built from both the serialized bytes and the settings object, so
		// toByteArray must run first.
		byte[] data=DESFireEV3CFileSettingsHelper.generateFileSettingBitMapForDESFireEV3C(fileSettingsTobytes, fileSettings);

		IDESFireEV1.CommunicationType commType = IDESFireEV1.CommunicationType.Enciphered;
		// Only a current change access value of 14 sends the command Plain. Every other value
		// keeps it Enciphered.
		if (existingFileSettings.changeAccess == 14) {
			int step = stateIndex + 125;
			stateSlot = step % 128;
			if (step % 2 == 0) {
				commType = IDESFireEV1.CommunicationType.Plain;
				int triggerException = 93 / 0;
			} else {
				commType = IDESFireEV1.CommunicationType.Plain;
			}
		}

		// Command byte 95 (0x5F), with the file number as the single header byte and the settings
		// bitmap as data.
		DESFireCommand command = new DESFireCommand(
				(byte) 95,
				new byte[]{(byte) fileNo},
				data,
				commType,
				getCommandSet());

		// The response is always parsed as Plain, whatever mode the command used.
		DESFireResponse dfResponse = new DESFireResponse(
				IDESFireEV1.CommunicationType.Plain,
				getCommandSet());

		transceive(command, dfResponse);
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


	/**
	 * Changes key 49 (0x31) and then authenticates with it. The order matters: authentication uses
	 * the key value that changeKey has just set.
	 */
	@Override
	public void changeToMFCStateKilled() {
		// Throws before any card traffic unless the card reports MIFARE Classic support as
		// enabled.
		ParameterValidator.validateMFCSupportEnabled(getMifareClassicCardState());

		// 16 bytes matches the AES-128 key length expected for KeyType.AES.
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
		// The same array is passed as both current and new key, with key version 0.
		changeKey(49, KeyType.AES, currentEv2Key, defaultAESKey, (byte) 0x00);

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
		// The same bytes that changeKey wrote are wrapped here, so both steps use one key value.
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
		StringBuilder authWithKey = authWithKeyNo.append(((String) authMiddleOut[0]).intern()).append(spec.toString());
		char authSuffixSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
		int authSuffixLength = 14 - Color.argb(0, 0, 0, 0);
		int authSuffixOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2503;
		Object[] authSuffixOut = new Object[1];
		decodeString(authSuffixSeed, authSuffixLength, authSuffixOffset, authSuffixOut);
		authLogger.log(logTag, authTag, authWithKey.append(((String) authSuffixOut[0]).intern()).toString());

		// No third argument is passed. This runs only after changeKey has returned.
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

		int step = stateSlot + 59;
		stateIndex = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Header is state block, then pad config, then payload, in that order. The MAC goes in the
	 * data part of the command.
	 */
	private void restrictMFCUpdateHelper(byte[] EV3CMFCStateBlk, byte[] padConfig, byte[] payloadB, byte[] MAC) {

		byte[] buf = mUtility.concatenate(EV3CMFCStateBlk, padConfig);
		buf = mUtility.concatenate(buf, payloadB);

		IDESFireEV1.CommunicationType commMode = IDESFireEV1.CommunicationType.Enciphered;
		// Command byte -65 is 0xBF as an unsigned byte.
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

		// Unlike the file settings change, the response is parsed with the same Enciphered mode as
		// the command.
		DESFireResponse dfResponse = new DESFireResponse(commMode, getCommandSet());

		transceive(command, dfResponse);
		dfResponse.invalidResponse();

		int step = stateSlot + 33;
		stateIndex = step % 128;
		int parity = step % 2;
	}

	// Keeps the odd-indexed bytes of the 16-byte MAC and returns the first 8 of them.
	private byte[] truncateMac(byte[] mac) {

		int step = stateSlot + 61;
		stateIndex = step % 128;
		int parity = step % 2;

		// Works in place: the first 8 bytes of the caller's mac array are overwritten. The array
		// needs at least 16 bytes. For example, input bytes m0..m15 become m1, m3, m5, m7, m9,
		// m11, m13, m15 at positions 0..7.
		int idx = 0;
		for (int i = 1; i < 16; i += 2, idx++) {
			mac[idx] = mac[i];
		}

		// Copying after the loop means the result holds only the compacted bytes; the original
		// even-indexed bytes in positions 0..7 are gone.
		byte[] truncatedMac = Arrays.copyOfRange(mac, 0, 8);
		int nextStep = stateIndex + 53;
		stateSlot = nextStep % 128;
		int nextParity = nextStep % 2;

		return truncatedMac;
	}


}
