package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.ralvelor.nfclib.exceptions.UsageException;
import logging.SecureLogger;
import java.util.Arrays;

/**
 * Variant of DESFireEV3 that creates files from EV3C settings objects. It chooses the instruction
 * byte and the frame layout from the file type.
 */
class DESFireEV3C extends DESFireEV3 implements IDESFireEV3C {
    private static int flowState;
    private static int flowCounter;

    /**
     * Builds, sends and checks one create-file command for the given settings. It throws
     * UsageException for an unlisted type, a value limit of -1, or a transaction MAC file whose
     * writeAccess is not 15. Header and field values are logged at DEBUG.
     */
    private void createFileIntern(byte[] fileNo, DESFireEV3CFile.EV3CFileSettings settings) {
        // control-flow counter update
        int step = flowCounter + 81;
        // flowState is static and shared by all instances. It becomes (flowCounter + 81) mod 128,
        // for example 81 when flowCounter is 0.
        flowState = step % 128;
        int parity = step % 2;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char tagKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 53180);
        float maxVolume = AudioTrack.getMaxVolume();
        int tagLength = 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int tagOffset = 38 - View.resolveSizeAndState(0, 0, 0);
        Object[] tagOut = new Object[1];
        // decodeString returns its result through element 0 of the one-slot array, which is cast
        // to String straight after the call.
        decodeString(tagKey, tagLength, tagOffset, tagOut);
        String tag = ((String) tagOut[0]).intern();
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
        // A null fileNo throws NullPointerException here, before any settings are serialized. The
        // copy goes into the frame, while the log lines print the caller's array.
        byte[] fileNoCopy = Arrays.copyOf(fileNo, fileNo.length);
        byte[] commandHeader;
        int ins;
        byte[] commandData;
        // A null settings or a null type throws NullPointerException at this switch.
        switch (settings.type) {
            case DataStandard:
                {
                    // The cast must match settings.type. A settings object of another class throws
                    // ClassCastException.
                    byte[] settingsBytes = DESFireEV3CFile.StdEV3CDataFileSettings.toByteArray((DESFireEV3CFile.StdEV3CDataFileSettings) settings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    StringBuilder headerBuilder = new StringBuilder();
                    // This branch decodes its own prefix rather than reusing fileNoPrefix as the
                    // other branches do.
                    char stdPrefixKey = (char) ((android.os.Process.myPid() >> 22) + 16678);
                    int stdPrefixLength = TextUtils.indexOf("", '0', 0, 0) + 39;
                    float length = PointF.length(0.0F, 0.0F);
                    int stdPrefixOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 223;
                    Object[] stdPrefixOut = new Object[1];
                    decodeString(stdPrefixKey, stdPrefixLength, stdPrefixOffset, stdPrefixOut);
                    logger.log(level, tag,
                            headerBuilder.append(((String) stdPrefixOut[0]).intern()).append(mUtility.toHexString(fileNo)).append(settingsLabel)
                            .append(mUtility.toHexString(settingsBytes)).toString());
                    // Fields are logged in a fixed order: file size, change, read, read-write and
                    // write access, then the communication setting name. A null comSettings throws
                    // NullPointerException from name().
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
                    // Instruction bytes are kept as signed ints and narrowed with (byte) ins when
                    // the command is built. For example, -51 becomes 0xCD.
                    ins = -51;
                    // The whole file number plus settings array travels as the header, and no data
                    // part is attached.
                    commandData = null;
                    break;
                }
            case DataBackup:
                {
                    byte[] settingsBytes = DESFireEV3CFile.BackupEV3CDataFileSettings.toByteArray((DESFireEV3CFile.BackupEV3CDataFileSettings) settings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    logger.log(level, tag,
                            new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                            .toString());
                    // Same field order as the standard data branch, each with its own decoded
                    // label.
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
                    // -53 narrows to 0xCB.
                    ins = -53;
                    commandData = null;
                    break;
                }
            case Value:
                {
                    DESFireEV3CFile.ValueFileSettings valueSettings = (DESFireEV3CFile.ValueFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.ValueFileSettings.toByteArray(valueSettings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    logger.log(level, tag,
                            new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                            .toString());
                    // The limits are checked only after the header line is logged, so a rejected
                    // value file still leaves that debug line behind.
                    int lowerLimit = valueSettings.lowerLimit;
                    // A lowerLimit of -1 throws UsageException. Every other int value passes this
                    // test.
                    if (lowerLimit >= Integer.MIN_VALUE && lowerLimit != -1) {
                        int upperLimit = valueSettings.upperLimit;
                        if (upperLimit >= Integer.MIN_VALUE) {
                            // Same update with 85 added, giving 85 when flowCounter is 0.
                            int innerStep = flowCounter + 85;
                            flowState = innerStep % 128;
                            int innerParity = innerStep % 2;
                            // An upperLimit of -1 throws UsageException, after lowerLimit has
                            // already passed.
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
                                // -52 narrows to 0xCC.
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
                    DESFireEV3CFile.RecordFileSettings recordSettings = (DESFireEV3CFile.RecordFileSettings) settings;
                    byte[] settingsBytes = DESFireEV3CFile.RecordFileSettings.toByteArray(recordSettings);
                    commandHeader = mUtility.concat(fileNoCopy, settingsBytes);
                    SecureLogger logger = modulesObj.getLogger();
                    SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
                    logger.log(level, tag,
                            new StringBuilder().append(fileNoPrefix).append(mUtility.toHexString(fileNo)).append(settingsLabel).append(mUtility.toHexString(settingsBytes))
                            .toString());
                    // Record files log max records, record size and current records before the
                    // access rights and communication setting.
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
                    // -64 narrows to 0xC0.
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
                    // Same field order as the cyclic record branch, each with its own decoded
                    // label.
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
                    // -63 narrows to 0xC1.
                    ins = -63;
                    commandData = null;
                    break;
                }
            case TransactionMac:
                {
                    // A transaction MAC file is accepted only with writeAccess 15. Any other value
                    // throws UsageException before anything is built or sent.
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
                        // -50 narrows to 0xCE.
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
            // Any type not listed above throws UsageException, and no command is sent.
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
        // Only the TransactionMac branch filled commandData, so only it uses the constructor that
        // takes a data array.
        if (settings.type == DESFireEV3File.EV3FileType.TransactionMac) {
            // Plain mode is used only when the key settings waive authentication for file
            // configuration data and neither authentication flag is set. Otherwise the command
            // goes out enciphered. The cast throws ClassCastException if getKeySettings returns
            // any other type.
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
            // For this type the response is always read in plain mode, whichever mode the command
            // used.
            IDESFireEV1.CommunicationType type = IDESFireEV1.CommunicationType.Plain;
            IDESFireEV1.CommandSet commandSet = getCommandSet();
            response = new DESFireResponse(type, commandSet);
        } else {
            // The other types carry no separate data part. The mode is looked up from the
            // instruction byte and used for both command and response, so the two always match.
            IDESFireEV1.CommunicationType commandCommunicationMode = getCommandCommunicationMode((byte) ins);
            IDESFireEV1.CommandSet commandSet = getCommandSet();
            command = new DESFireCommand((byte) ins, commandHeader, commandCommunicationMode, commandSet);
            IDESFireEV1.CommunicationType commandCommunicationMode1 = getCommandCommunicationMode((byte) ins);
            IDESFireEV1.CommandSet commandSet1 = getCommandSet();
            response = new DESFireResponse(commandCommunicationMode1, commandSet1);
        }
        // The response is checked right after the exchange. The completion line below is logged
        // only if both calls return normally.
        transceive(command, response);
        response.invalidResponse();
        // The completion message uses the same tag as the header lines, so a whole create-file
        // exchange can be followed under one tag.
        SecureLogger logger = modulesObj.getLogger();
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        char doneKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
        int doneLength = TextUtils.indexOf("", "", 0, 0) + 33;
        int doneOffset = 1894 - TextUtils.indexOf("", '0', 0);
        Object[] doneOut = new Object[1];
        decodeString(doneKey, doneLength, doneOffset, doneOut);
        logger.log(level, tag, ((String) doneOut[0]).intern());
    }
}
