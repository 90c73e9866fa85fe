package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.Utility;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.UsageException;
import logging.SecureLogger;

class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
    private static int counterA;
    private static int counterB;

    /**
     * Picks the communication mode for a command on a file from the file's access rights. The
     * command code arrives as a signed byte, so -80 is 0xB0 (176). Access value 14 is the one that
     * lets the exchange fall back to Plain. Every other case returns the file's configured
     * comSettings.
     */
    IDESFireEV1.CommunicationType getCorrectCommunicationSettingsApplied(DESFireEV3CFile.EV3CFileSettings settings,
            byte b) {
        // Each case group is tied to the access fields it checks. The first group checks the read
        // rights, the second only the combined read-write right, and the third the write rights.
        switch (b) {
            case -80:
            case -78:
            case -69:
            case -67:
                // When authenticated, both readWriteAccess and readAccess must be 14 to use Plain.
                // When not authenticated, either one being 14 is enough.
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
                // This holds whether or not a session is authenticated. Only the combined
                // read-write right decides.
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
                // When authenticated, Plain needs both readWriteAccess and writeAccess at 14. When
                // not authenticated, either one suffices.
                if (this.mIsAuthenticated) {
                    int counter = counterB;
                    int i = counter + 25;
                    counterA = i % 128;
                    int parity = i % 2;
                    // The write right is only looked at after the read-write right is 14. A free
                    // write right alone keeps comSettings while authenticated.
                    if (settings.readWriteAccess == 14) {
                        counter += 117;
                        counterA = counter % 128;
                        int parity2 = counter % 2;
                        if (settings.writeAccess == 14) {
                            return IDESFireEV1.CommunicationType.Plain;
                        }
                    }
                } else if (settings.readWriteAccess == 14 || settings.writeAccess == 14) {
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return settings.comSettings;
            // For code -36 (0xDC), the decision is left to DESFireUtil, with a different rule for
            // each authentication state.
            case -36:
                if (this.mIsAuthenticated) {
                    if (DESFireUtil.isCommunicationTypePlainIfmIsAuthenticated(settings)) {
                        return IDESFireEV1.CommunicationType.Plain;
                    }
                } else if (DESFireUtil.isCommunicationTypePlainIfmIsNotAuthenticated(settings)) {
                    int i = counterB + 47;
                    counterA = i % 128;
                    if (i % 2 != 0) {
                        IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
                        throw null;
                    }
                    return IDESFireEV1.CommunicationType.Plain;
                }
                return settings.comSettings;
            // Code 108 (0x6C) has its own rule in getCommModeForGetValueCmd.
            case 108:
                return getCommModeForGetValueCmd(settings);
            default:
                return settings.comSettings;
        }
    }

    @Override
    public EV1KeySettings getKeySettings() {
        EV3PICCKeySettings piccSettings;
        piccLevel: {
            EV3CApplicationKeySettings applicationSettings;
            try {
                // Command 69 (0x45) takes no parameters. The command and the response are built
                // with the same communication mode for that code.
                IDESFireEV1.CommunicationType commandCommunicationMode = getCommandCommunicationMode((byte) 69);
                IDESFireEV1.CommandSet commandSet = getCommandSet();
                DESFireCommand command = new DESFireCommand((byte) 69, commandCommunicationMode, commandSet);
                IDESFireEV1.CommunicationType responseCommunicationMode = getCommandCommunicationMode((byte) 69);
                IDESFireEV1.CommandSet responseCommandSet = getCommandSet();
                DESFireResponse response = new DESFireResponse(responseCommunicationMode, responseCommandSet);
                transceive(command, response);
                // The response status is checked before the data is read. A rejected response
                // never reaches the parsing below.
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
                // Selected application 0 is the PICC level. Only the first data byte is used
                // there, and any further bytes are ignored.
                if (this.mSelectedApplication == 0) {
                    byte b = data[0];
                    piccSettings = new EV3PICCKeySettings(b);
                    break piccLevel;
                }
                // At application level the whole response is passed on for parsing.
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
            int i = counterB + 51;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return applicationSettings;
        }
        int i = counterB + 113;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return piccSettings;
    }

    @Override
    public DESFireEV3CFile.EV3CFileSettings getDESFireEV3CFileSettings(int fileNumber) {
        DESFireEV3CFile.EV3CFileSettings settings;
        try {
            // The file number may be rewritten when SAI is enabled. Both the log entry and the
            // command use the rewritten number, not the argument.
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
            // Only the low 8 bits go on the wire, so 256 would be sent as 0.
            byte[] fileNumberBytes = {(byte) updateKeyNumOrFileNumIfSAIEnabled};
            // Command -11 (0xF5) reads the file settings. Both directions use that code's
            // communication mode.
            DESFireCommand command = new DESFireCommand((byte) -11, fileNumberBytes, getCommandCommunicationMode((byte) -11), getCommandSet());
            DESFireResponse response = new DESFireResponse(getCommandCommunicationMode((byte) -11), getCommandSet());
            transceive(command, response);
            byte[] data = response.getData();
            // The status is checked before the data is parsed. The data array is only used after
            // this check passes.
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
            logger2.log(logTag, label2, builder2.append(((String) message2Out[0]).intern()).append(Utility.getInstance().toHexString(data)).toString());
            // An index error while parsing a short settings response becomes
            // InvalidResponseLengthException. Other exceptions from parse pass through unchanged.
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
        int i = counterA + 93;
        counterB = i % 128;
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
        // The settings are fetched here so the SDM access rights can decide the command mode
        // before the counter command is built.
        DESFireEV3File.EV3FileSettings desFireEV3CFileSettings = getDESFireEV3CFileSettings(fileNumber);
        if (desFireEV3CFileSettings.type == DESFireEV3File.EV3FileType.DataStandard) {
            byte[] sdmAccessRights = ((DESFireEV3CFile.StdEV3CDataFileSettings) desFireEV3CFileSettings).getSdmAccessRights();
            if (sdmAccessRights != null) {
                // This takes the high nibble of byte 1. The mask is needed because the byte is
                // signed: 0xE3 is -29, -29 >> 4 is -2, and -2 & 15 is 14.
                byte b = (byte) ((sdmAccessRights[1] >> 4) & 15);
                // This takes the low nibble of byte 0. The rights array must hold at least two
                // bytes, or this throws an index error.
                byte b2 = (byte) (sdmAccessRights[0] & 15);
                // If either nibble is 14, the command is sent Plain, unless an EV2 authentication
                // is active.
                if ((b == 14 || b2 == 14) && !this.mIsEv2Authenticated) {
                    commandCommunicationMode = IDESFireEV1.CommunicationType.Plain;
                }
            }
            DESFireCommand command = new DESFireCommand((byte) -10, new byte[]{(byte) fileNumber}, commandCommunicationMode, getCommandSet());
            // Whenever mIsAuthenticated is set, the response is expected Enciphered, even if the
            // command itself went Plain.
            DESFireResponse response = new DESFireResponse(this.mIsAuthenticated ? IDESFireEV1.CommunicationType.Enciphered : commandCommunicationMode, getCommandSet());
            transceive(command, response);
            byte[] data = response.getData();
            // The data is logged and returned only after the status check passes.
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
            logger2.log(logTag, label2, builder2.append(((String) message2Out[0]).intern()).append(Utility.getInstance().toHexString(data)).toString());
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
        int i = counterA + 89;
        counterB = i % 128;
        if (i % 2 == 0) {
            getType();
            CardType cardType = CardType.DEFAULT;
            throw null;
        }
        // Any card type other than DESFireEV3C yields null rather than an exception.
        if (getType() == CardType.DESFireEV3C) {
            int totalMemory = getTotalMemory();
            int versionFlag;
            // Byte 3 of the version data equal to 2 is the only case that adds a suffix. Otherwise
            // the format is filled with the empty suffix. The version array must hold at least
            // four bytes.
            if (getVersion()[3] == 2) {
                versionFlag = 1;
            } else {
                versionFlag = 0;
            }
            String suffix = "";
            // Exact totals of 2560, 5120 and 8192 each pick their own format string. Any other
            // total returns a fixed text, and byte 3 has no effect there.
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
                        int i2 = counterA + 39;
                        counterB = i2 % 128;
                        int parity = i2 % 2;
                        char suffixKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 17998);
                        int suffixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
                        float minVolume = AudioTrack.getMinVolume();
                        int suffixOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                        Object[] suffixOut = new Object[1];
                        decodeString(suffixKey, suffixLength, suffixOffset, suffixOut);
                        suffix = ((String) suffixOut[0]).intern();
                    }
                    // The format takes exactly one argument, so formatArgs always has one slot.
                    formatArgs[0] = suffix;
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
                int i2 = counterA + 89;
                counterB = i2 % 128;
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
}
