/*
 * Wraps MIFARE Prime command and response APDUs in LRP secure messaging, using the session master
 * key held by MFPSecureSessionData. encipherCommunicationData pads and encrypts command data in
 * Encrypted mode, then appends an 8-byte truncated CMAC and increments the shared command counter.
 * decipherCommunicationData checks the status word, recomputes the truncated CMAC over the
 * response and compares it with the trailing 8 bytes, then decrypts in Encrypted mode. Encryption
 * and decryption share one instance counter that each LRP operation advances by its block count,
 * so calls must follow the order of commands sent and responses received. Text for log messages
 * and exception messages comes from two static string decoders whose tables are set by
 * initConstants.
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

import com.codec.state.PlayfairState;
import com.codec.state.RotateState;
import com.ralvelor.nfclib.CardCryptoHelper;

import support.KeyDataProvider;
import logging.SecureLogger;

import java.util.Arrays;

/**
 * Each instance keeps its own LRP counter, while the command counter and transaction identifier
 * live in the MFPSecureSessionData it was given, so instances sharing one session object advance
 * the same command counter.
 */
class MFPLRPSecureMessaging implements IMFPSecureMessagingType {
    /**
     * Set once in the static initializer, after initConstants, from the string decryptString
     * writes into its output slot.
     */
    private static final String TAG;
    private static final boolean enableAuthLogs = false;
    /**
     * Read only by decryptRotatedString, where it is combined with a long constant to give the
     * amount subtracted from every character; set in initConstants.
     */
    private static int xorKey;
    // Opaque state shuffled by the string decoders.
    private static int decodeFlowState;
    private static int decodeFlowCounter = 1;
    // Opaque state shuffled by the instance methods.
    private static int flowState;
    private static int flowCounter;
    /**
     * Combined with a long constant in decryptString to give the grid width used for its row and
     * column arithmetic.
     */
    private static char tableSize;
    /**
     * Grid contents for decryptString, indexed as width * row + column; each entry is XORed with
     * the same constant before lookup.
     */
    private static char[] keyTable;
    /**
     * Used here only for its block size and its pad method on command data before LRP encryption.
     */
    private final KeyDataProvider aesECBModeCryptoGram;
    private final SecureLogger mLogger;
    /**
     * Supplies the LRP session master key for both MAC and encryption, the command counter and the
     * transaction identifier, and owns the command counter that encipherCommunicationData
     * increments.
     */
    private final MFPSecureSessionData mSecureSessionData;
    /**
     * Counter input to Lrp_LRICB. It starts at zero and grows by the number of whole 16-byte
     * blocks processed, so command encryption and response decryption must run in the order the
     * card processes them.
     */
    private int encryptionDecryptionCounter;

    static {
        flowState = 1;
        initConstants();
        byte shift = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 105);
        Object[] out = new Object[1];
        decryptString(shift, "", 21 - View.combineMeasuredStates(0, 0), out);
        TAG = ((String) out[0]).intern();
        int next = flowCounter + 109;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The LRP counter starts at zero until initializeEncryptionDecryptionCounterBy replaces it.
     */
    MFPLRPSecureMessaging(MFPSecureSessionData data, KeyDataProvider keyDataProvider) {
        this.mSecureSessionData = data;
        this.aesECBModeCryptoGram = keyDataProvider;
        this.mLogger = DESFireLightContext.getInstance().getLogger();
        this.encryptionDecryptionCounter = 0;
    }

    /**
     * Hands the response status bytes to Error.checkForISO7816Error; decipherCommunicationData
     * calls it before any MAC work, so a failing status is dealt with there before the MAC is
     * checked.
     */
    private static void verifyResponse(byte[] response) {
        int next = flowState + 107;
        flowCounter = next % 128;
        int parity = next % 2;
        Error.checkForISO7816Error(response);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Replaces the LRP counter rather than adding to it, for example to continue a session whose
     * earlier commands already consumed blocks, and returns this so the call can be chained after
     * construction.
     */
    MFPLRPSecureMessaging initializeEncryptionDecryptionCounterBy(int encryptionDecryptionCounter) {
        int next = flowState + 59;
        int state = flowCounter = next % 128;
        this.encryptionDecryptionCounter = encryptionDecryptionCounter;
        next = state + 39;
        flowState = next % 128;
        return this;
    }

    // Keeps every second byte of the full CMAC and returns the first eight of them.
    private byte[] calculateTruncatedMAC(byte[] data) {
        byte[] doMAC = doMAC(data);
        int next = flowCounter + 63;
        flowState = next % 128;
        int source = 1;
        int target = 0;
        // Copies odd-indexed bytes down in place: sources 1, 3, 5, ..., 15 land at targets 0, 1,
        // ..., 7, so the first eight bytes become mac[1], mac[3], ..., mac[15]. In-place copying
        // works because each target index is below its source, so no source byte is overwritten
        // before it is read.
        while (source < 16) {
            int step = flowCounter + 33;
            flowState = step % 128;
            if (step % 2 == 0) {
                doMAC[target] = doMAC[source];
                source += 119;
                target += 62;
                continue;
            }
            doMAC[target] = doMAC[source];
            source += 2;
            target++;
        }
        // Only the first eight bytes are returned; the rest of the array still holds the original
        // CMAC tail and is discarded.
        return Arrays.copyOfRange(doMAC, 0, 8);
    }

    /**
     * Builds a new Lrp_CMAC from the session master key on every call and returns its MAC of data;
     * calculateTruncatedMAC expects at least 16 bytes back, since it reads index 15.
     */
    private byte[] doMAC(byte[] data) {
        byte[] ret = new Lrp_CMAC(this.mSecureSessionData.getSecureSessionMasterKeyLRP(), 0).doMac(data);
        int next = flowState + 33;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Decrypts through lrpOperation with the current counter; as a side effect the counter
     * advances by data.length / 16.
     */
    private byte[] lrpDecrypt(byte[] data) {
        int next = flowCounter + 15;
        flowState = next % 128;
        byte[] result = lrpOperation(data, false);
        next = flowState + 27;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Encryption counterpart of lrpDecrypt, with the same counter side effect.
     */
    private byte[] lrpEncrypt(byte[] data) {
        int next = flowState + 111;
        flowCounter = next % 128;
        return lrpOperation(data, true);
    }

    /**
     * Reads the counter bytes first, then adds the block count to the counter before the cipher
     * runs, so each call uses the counter value from before it and leaves the next starting value.
     * Example: with counter 0 and 32 bytes of data, this call uses counter 0 and leaves it at 2; a
     * following 16-byte call uses 2 and leaves 3.
     */
    private byte[] lrpOperation(byte[] data, boolean shouldEncrypt) {
        byte[] retData;
        byte[] ztmp = getEncryptionDecryptionCounterBytes();
        Object[] counterOut = new Object[1];
        decryptString((byte) (25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "",
                30 - (ViewConfiguration.getFadingEdgeLength() >> 16), counterOut);
        logDebug(new StringBuilder().append(((String) counterOut[0]).intern())
                .append(CardCryptoHelper.getInstance().bytesToString(ztmp)).toString());
        Lrp_LRICB ilrp = new Lrp_LRICB(this.mSecureSessionData.getSecureSessionMasterKeyLRP(), 1);
        try {
            // Integer division: a length that is not a multiple of 16 counts only its whole
            // blocks, so 40 bytes add 2.
            int blockCount = data.length / 16;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] blockOut = new Object[1];
            decryptString((byte) (123 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), "",
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 43, blockOut);
            logDebug(new StringBuilder().append(((String) blockOut[0]).intern()).append(blockCount).toString());
            // The counter is advanced before doEnc or doDec runs, so it has already moved even
            // when the operation throws below.
            this.encryptionDecryptionCounter += blockCount;
            if (shouldEncrypt) {
                int next = flowState + 15;
                flowCounter = next % 128;
                if (next % 2 != 0) {
                    retData = ilrp.doEnc(ztmp, 84, data, false);
                } else {
                    retData = ilrp.doEnc(ztmp, 8, data, false);
                }
            } else {
                retData = ilrp.doDec(ztmp, 8, data, false);
                int next = flowState + 119;
                flowCounter = next % 128;
            }
        } catch (Exception e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] errorOut = new Object[1];
            decryptRotatedString(false, "", AndroidCharacter.getMirror('0') + 90,
                    2 - TextUtils.getCapsMode("", 0, 0),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23, errorOut);
            logDebug(new StringBuilder().append(((String) errorOut[0]).intern()).append(e.getMessage()).toString());
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e);
        }
        return retData;
    }

    /**
     * Builds the 4-byte counter input for Lrp_LRICB from intToBytes(counter, 4), with its byte
     * order reversed by swapByteOrder; it takes the current field value, before lrpOperation adds
     * this call's blocks.
     */
    private byte[] getEncryptionDecryptionCounterBytes() {
        int next = flowState + 21;
        flowCounter = next % 128;
        byte[] counterBytes = CardCryptoHelper.getInstance()
                .swapByteOrder(CardCryptoHelper.getInstance().intToBytes(this.encryptionDecryptionCounter, 4));
        next = flowCounter + 89;
        flowState = next % 128;
        return counterBytes;
    }

    @Override
    public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU apdu) {
        Object[] out = new Object[1];
        decryptString((byte) (TextUtils.getTrimmedLength("") + 37), "", 31 - android.os.Process.getGidForName(""), out);
        logDebug(((String) out[0]).intern());
        Object[] sessionOut = new Object[1];
        decryptString((byte) (Color.red(0) + 110), "", (ViewConfiguration.getEdgeSlop() >> 16) + 13, sessionOut);
        logDebug(new StringBuilder().append(((String) sessionOut[0]).intern()).append(this.mSecureSessionData).toString());
        // A null command is logged and returned as null with no counter change.
        if (apdu == null) {
            int next = flowCounter + 75;
            flowState = next % 128;
            float length = PointF.length(0.0F, 0.0F);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] nullOut = new Object[1];
            decryptRotatedString(true, "", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 135,
                    23 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    23 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), nullOut);
            logDebug(((String) nullOut[0]).intern());
            return null;
        }
        Object[] counterOut = new Object[1];
        decryptString((byte) (100 - (ViewConfiguration.getScrollBarSize() >> 8)), "",
                26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), counterOut);
        StringBuilder append = new StringBuilder().append(((String) counterOut[0]).intern())
                .append(this.mSecureSessionData.getCommandCounter());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] modeOut = new Object[1];
        decryptString((byte) ((ViewConfiguration.getTouchSlop() >> 8) + 1), "",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30, modeOut);
        logDebug(append.append(((String) modeOut[0]).intern()).append(apdu.getCommandCommunicationMode()).toString());
        // Encrypted has no break, so after encryption the ciphertext, which has replaced the
        // plaintext, is what gets MACed.
        switch (apdu.getCommandCommunicationMode()) {
            case Encrypted:
                // Without command data there is nothing to encrypt, but the case still falls
                // through and a MAC is appended.
                if (apdu.getCommandData() != null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Object[] dataOut = new Object[1];
                    decryptString((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 95), "",
                            Gravity.getAbsoluteGravity(0, 0) + 17, dataOut);
                    logDebug(new StringBuilder().append(((String) dataOut[0]).intern())
                            .append(CardCryptoHelper.getInstance().bytesToString(apdu.getCommandData())).toString());
                    // The pad call depends on whether the data length is already a multiple of the
                    // provider's block size: with a 16-byte block, 32 bytes of data use the call
                    // with 1 as last argument, and 10 bytes use the call with 0.
                    byte[] padded = apdu.getCommandData().length % this.aesECBModeCryptoGram.getBlockSize() == 0
                            ? this.aesECBModeCryptoGram.pad(apdu.getCommandData(), KeyDataProvider.PaddingMode.STANDARD, 1)
                            : this.aesECBModeCryptoGram.pad(apdu.getCommandData(), KeyDataProvider.PaddingMode.STANDARD, 0);
                    Object[] paddedOut = new Object[1];
                    decryptString((byte) (78 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "",
                            KeyEvent.keyCodeFromString("") + 19, paddedOut);
                    logDebug(new StringBuilder().append(((String) paddedOut[0]).intern())
                            .append(CardCryptoHelper.getInstance().bytesToString(padded)).toString());
                    // Encrypting advances encryptionDecryptionCounter by the padded length / 16,
                    // and response decryption then starts from that value.
                    byte[] encrypted = lrpEncrypt(padded);
                    Object[] encryptedOut = new Object[1];
                    decryptString((byte) (118 - Gravity.getAbsoluteGravity(0, 0)), "",
                            (android.os.Process.myPid() >> 22) + 22, encryptedOut);
                    logDebug(new StringBuilder().append(((String) encryptedOut[0]).intern())
                            .append(CardCryptoHelper.getInstance().bytesToString(encrypted)).toString());
                    apdu.setCommandData(encrypted);
                    int next = flowState + 119;
                    flowCounter = next % 128;
                } else {
                    float maxVolume = AudioTrack.getMaxVolume();
                    Object[] emptyOut = new Object[1];
                    decryptString((byte) (69 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "",
                            ExpandableListView.getPackedPositionChild(0L) + 29, emptyOut);
                    logDebug(((String) emptyOut[0]).intern());
                }
            // Reached directly for MAC mode and by fall-through from Encrypted, where
            // getCommandData now returns the ciphertext if data was encrypted.
            case MAC:
                Object[] macStartOut = new Object[1];
                decryptString((byte) (90 - TextUtils.indexOf("", "", 0)), "",
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17, macStartOut);
                logDebug(((String) macStartOut[0]).intern());
                // The MAC input is INS, the command counter as 2 bytes, the transaction
                // identifier, the command header and the command data, in that order; any change
                // of order or of the counter width changes the MAC.
                byte[] headerData = {apdu.getIns()};
                byte[] commandCounter = CardCryptoHelper.getInstance().intToBytes(this.mSecureSessionData.getCommandCounter(), 2);
                byte[] dataBeforeCMAC = CardCryptoHelper.getInstance().concat(headerData, commandCounter,
                        this.mSecureSessionData.getTransactionIdentifier(), apdu.getCommandHeader(), apdu.getCommandData());
                Object[] macDataOut = new Object[1];
                decryptRotatedString(false, "", ExpandableListView.getPackedPositionGroup(0L) + 144,
                        9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        ImageFormat.getBitsPerPixel(0) + 14, macDataOut);
                logDebug(new StringBuilder().append(((String) macDataOut[0]).intern())
                        .append(CardCryptoHelper.getInstance().bytesToString(dataBeforeCMAC)).toString());
                byte[] truncatedMAC = calculateTruncatedMAC(dataBeforeCMAC);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] macOut = new Object[1];
                decryptString((byte) (116 - (android.os.Process.myTid() >> 22)), "",
                        28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), macOut);
                logDebug(new StringBuilder().append(((String) macOut[0]).intern())
                        .append(CardCryptoHelper.getInstance().bytesToString(truncatedMAC)).toString());
                // The 8-byte MAC is appended after the data, which may be encrypted, making the
                // command data 8 bytes longer.
                apdu.setCommandData(
                        CardCryptoHelper.getInstance().concat(apdu.getCommandData(), truncatedMAC));
                // The counter is incremented only after the MAC is built, so the command MAC
                // covers the pre-increment value while decipherCommunicationData reads the
                // incremented one.
                this.mSecureSessionData.incrementCommandCounter();
                break;
            default:
                // Other modes send the command unchanged but still advance the counter, keeping it
                // aligned with the number of commands sent.
                this.mSecureSessionData.incrementCommandCounter();
                break;
        }
        return apdu;
    }

    @Override
    public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU apdu, ResponseAPDU response) {
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] out = new Object[1];
        decryptString((byte) (70 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "",
                TextUtils.getOffsetBefore("", 0) + 32, out);
        logDebug(((String) out[0]).intern());
        Object[] sessionOut = new Object[1];
        decryptString((byte) (TextUtils.indexOf("", '0') + 111), "",
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13, sessionOut);
        logDebug(new StringBuilder().append(((String) sessionOut[0]).intern()).append(this.mSecureSessionData).toString());
        // A missing command or response is logged and gives null, before any status check.
        if (apdu == null || response == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] nullOut = new Object[1];
            decryptRotatedString(true, "", Color.rgb(0, 0, 0) + 16777347,
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41,
                    48 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), nullOut);
            logDebug(((String) nullOut[0]).intern());
            return null;
        }
        verifyResponse(response.getResponseCode());
        Object[] modeOut = new Object[1];
        decryptString((byte) (TextUtils.getCapsMode("", 0, 0) + 57), "",
                (ViewConfiguration.getPressedStateDuration() >> 16) + 24, modeOut);
        logDebug(new StringBuilder().append(((String) modeOut[0]).intern())
                .append(apdu.getResponseCommunicationMode()).toString());
        // The mode is read from the command APDU, so the same command object that went through
        // encipherCommunicationData should be passed here.
        switch (apdu.getResponseCommunicationMode()) {
            case Encrypted:
            case MAC:
                if (response.getResponseData() != null) {
                    int next = flowState + 91;
                    flowCounter = next % 128;
                    if (next % 2 != 0 ? response.getResponseData().length >= 91 : response.getResponseData().length >= 8) {
                        // The last 8 bytes are the card's MAC; for example, 24 bytes of response
                        // data give data at indices 0 to 15 and the MAC at 16 to 23.
                        byte[] originalMAC = Arrays.copyOfRange(response.getResponseData(),
                                response.getResponseData().length - 8, response.getResponseData().length);
                        Object[] originalOut = new Object[1];
                        decryptRotatedString(true, "", 131 - MotionEvent.axisFromString(""),
                                KeyEvent.keyCodeFromString("") + 13, 12 - android.os.Process.getGidForName(""), originalOut);
                        logDebug(new StringBuilder().append(((String) originalOut[0]).intern())
                                .append(CardCryptoHelper.getInstance().bytesToString(originalMAC)).toString());
                        byte[] plainData = null;
                        // With exactly 8 bytes there is no data part, so plainData stays null.
                        if (response.getResponseData().length > 8) {
                            next = flowCounter + 29;
                            flowState = next % 128;
                            if (next % 2 == 0) {
                                plainData = Arrays.copyOfRange(response.getResponseData(), 0,
                                        response.getResponseData().length + 110);
                            } else {
                                plainData = Arrays.copyOfRange(response.getResponseData(), 0,
                                        response.getResponseData().length - 8);
                            }
                        }
                        Object[] plainOut = new Object[1];
                        decryptRotatedString(false, "", Color.rgb(0, 0, 0) + 16777356,
                                View.combineMeasuredStates(0, 0) + 1, TextUtils.getTrimmedLength("") + 14, plainOut);
                        logDebug(new StringBuilder().append(((String) plainOut[0]).intern())
                                .append(CardCryptoHelper.getInstance().bytesToString(plainData)).toString());
                        // The response MAC input is SW2, then the 2-byte command counter, the
                        // transaction identifier and the data without its MAC.
                        byte[] finalSw2 = {response.getSW2()};
                        // This counter is read after encipherCommunicationData has incremented it,
                        // so the response MAC covers a counter value one above the one used in the
                        // command MAC.
                        byte[] counterBytes = CardCryptoHelper.getInstance().intToBytes(this.mSecureSessionData.getCommandCounter(), 2);
                        byte[] dataToValidateMAC = CardCryptoHelper.getInstance().concat(finalSw2, counterBytes,
                                this.mSecureSessionData.getTransactionIdentifier(), plainData);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Object[] validateOut = new Object[1];
                        decryptRotatedString(false, "", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 143,
                                9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                13 - View.resolveSize(0, 0), validateOut);
                        logDebug(new StringBuilder().append(((String) validateOut[0]).intern())
                                .append(CardCryptoHelper.getInstance().bytesToString(dataToValidateMAC)).toString());
                        byte[] newMAC = calculateTruncatedMAC(dataToValidateMAC);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Object[] newMacOut = new Object[1];
                        decryptRotatedString(false, "",
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 139,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14, newMacOut);
                        logDebug(new StringBuilder().append(((String) newMacOut[0]).intern())
                                .append(CardCryptoHelper.getInstance().bytesToString(newMAC)).toString());
                        // Arrays.equals compares all 8 bytes; any difference leads to the
                        // SecurityException below.
                        if (Arrays.equals(newMAC, originalMAC)) {
                            // A MAC-only response returns a ResponseAPDU with null data but the
                            // original SW1 and SW2.
                            if (response.getResponseData().length == 8) {
                                return new ResponseAPDU(null, response.getSW1(), response.getSW2());
                            }
                            byte[] resData = Arrays.copyOfRange(response.getResponseData(), 0,
                                    response.getResponseData().length - 8);
                            Object[] resOut = new Object[1];
                            decryptString((byte) (81 - TextUtils.indexOf("", '0')), "", 21 - Color.alpha(0), resOut);
                            logDebug(new StringBuilder().append(((String) resOut[0]).intern())
                                    .append(CardCryptoHelper.getInstance().bytesToString(resData)).toString());
                            // Data is decrypted only after its MAC has matched, so decryption
                            // never runs on bytes that failed verification.
                            if (apdu.getResponseCommunicationMode() == MFPCard.CommunicationMode.Encrypted) {
                                zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Object[] decryptOut = new Object[1];
                                decryptRotatedString(false, "", 141 - TextUtils.getOffsetAfter("", 0),
                                        16 - TextUtils.getCapsMode("", 0, 0),
                                        28 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), decryptOut);
                                logDebug(((String) decryptOut[0]).intern());
                                // Decrypting advances the LRP counter by resData.length / 16, so
                                // the next command's encryption starts from the higher value.
                                resData = lrpDecrypt(resData);
                                Object[] decryptedOut = new Object[1];
                                decryptString((byte) (102 - ExpandableListView.getPackedPositionChild(0L)), "",
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26, decryptedOut);
                                logDebug(new StringBuilder().append(((String) decryptedOut[0]).intern())
                                        .append(CardCryptoHelper.getInstance().bytesToString(resData)).toString());
                            } else {
                                Object[] macOnlyOut = new Object[1];
                                decryptString((byte) (66 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "",
                                        (ViewConfiguration.getTapTimeout() >> 16) + 31, macOnlyOut);
                                logDebug(((String) macOnlyOut[0]).intern());
                            }
                            return new ResponseAPDU(resData, response.getSW1(), response.getSW2());
                        }
                        // A MAC mismatch ends processing with a SecurityException whose message
                        // comes from decryptString; no data is returned.
                        byte mismatchShift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 112);
                        uptimeMillis = SystemClock.uptimeMillis();
                        Object[] mismatchOut = new Object[1];
                        decryptString(mismatchShift, "",
                                30 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), mismatchOut);
                        throw new com.ralvelor.nfclib.exceptions.SecurityException(((String) mismatchOut[0]).intern());
                    }
                    // Reached when the response data is too short to hold the MAC; it raises the
                    // same kind of exception as missing data.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Object[] shortOut = new Object[1];
                    decryptRotatedString(false, "", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 139,
                            ExpandableListView.getPackedPositionChild(0L) + 31,
                            46 - TextUtils.indexOf("", "", 0, 0), shortOut);
                    throw new com.ralvelor.nfclib.exceptions.SecurityException(((String) shortOut[0]).intern());
                }
                // Null response data in Encrypted or MAC mode also raises a SecurityException,
                // since a MAC is required there.
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] missingOut = new Object[1];
                decryptRotatedString(false, "", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 139,
                        ExpandableListView.getPackedPositionChild(0L) + 31,
                        46 - TextUtils.indexOf("", "", 0, 0), missingOut);
                throw new com.ralvelor.nfclib.exceptions.SecurityException(((String) missingOut[0]).intern());
            // Other modes pass the response through without a MAC check or decryption, and neither
            // counter changes.
            default:
                return response;
        }
    }

    // The message is not written anywhere.
    private void logDebug(String msg) {
        int next = flowCounter + 123;
        flowState = next % 128;
        if (next % 2 == 0) {
            int quotient = 60 / 0;
        }
    }

    /**
     * Sets keyTable, tableSize and xorKey, the static inputs both decoders read; the static
     * initializer calls it before its first decode.
     */
    static void initConstants() {
        keyTable = new char[]{};
        tableSize = '\uecae';
        xorKey = 247921874;
    }

    // Decodes an obfuscated string with a Playfair-style bigram table and stores it in out[0].
    private static void decryptString(byte shift, String encoded, int length, Object[] out) {
        // Arrays.copyOf fits the input to length: longer strings are cut and shorter ones are
        // filled with zero characters.
        char[] input = encoded == null ? null : Arrays.copyOf(encoded.toCharArray(), length);
        PlayfairState playfairState = new PlayfairState();
        char[] table = keyTable;
        if (table != null) {
            int next = decodeFlowState + 101;
            int state = decodeFlowCounter = next % 128;
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            next = state + 17;
            decodeFlowState = next % 128;
            int j = 0;
            while (j < tableLength) {
                // Each grid entry is XORed with a long constant and narrowed to char, so only the
                // low 16 bits of the result are kept.
                decodedTable[j] = (char) (int) (table[j] ^ 0x81c781a5df6ceca9L);
                j++;
                next = decodeFlowState + 69;
                decodeFlowCounter = next % 128;
            }
            table = decodedTable;
        }
        char key3 = (char) (int) (0x81c781a5df6ceca9L ^ tableSize);
        char[] cipherText = new char[length];
        int evenLength;
        // With an odd length the last character cannot form a pair and is handled alone; for
        // example, length 5 pairs indices 0-1 and 2-3 and shifts index 4.
        if (length % 2 != 0) {
            evenLength = length - 1;
            cipherText[evenLength] = (char) (input[evenLength] - shift);
        } else {
            evenLength = length;
        }
        if (evenLength > 1) {
            for (playfairState.index = 0; playfairState.index < evenLength; playfairState.index += 2) {
                int i = playfairState.index;
                int next = decodeFlowCounter + 43;
                decodeFlowState = next % 128;
                char first = input[i];
                playfairState.first = first;
                char second = input[i + 1];
                playfairState.second = second;
                // Equal characters have no distinct grid positions, so both are only shifted by
                // shift.
                if (first == second) {
                    cipherText[i] = (char) (first - shift);
                    cipherText[i + 1] = (char) (second - shift);
                } else {
                    // Each character's grid position is its quotient and remainder by the width:
                    // with width 5, char 7 is row 1, column 2.
                    playfairState.firstRow = first / key3;
                    playfairState.firstCol = first % key3;
                    playfairState.secondRow = second / key3;
                    playfairState.secondCol = second % key3;
                    if (playfairState.firstCol == playfairState.secondCol) {
                        // Same column: each character moves up one row with wrap-around; with
                        // width 5, row 0 becomes (0 + 5 - 1) % 5 = 4.
                        playfairState.firstRow = (playfairState.firstRow + key3 - 1) % key3;
                        playfairState.secondRow = (playfairState.secondRow + key3 - 1) % key3;
                        cipherText[i] = table[(playfairState.firstRow * key3) + playfairState.firstCol];
                        cipherText[i + 1] = table[(playfairState.secondRow * key3) + playfairState.secondCol];
                    } else if (playfairState.firstRow == playfairState.secondRow) {
                        // Same row: each character moves one column left, with the same
                        // wrap-around.
                        playfairState.firstCol = (playfairState.firstCol + key3 - 1) % key3;
                        playfairState.secondCol = (playfairState.secondCol + key3 - 1) % key3;
                        cipherText[i] = table[(playfairState.firstRow * key3) + playfairState.firstCol];
                        cipherText[i + 1] = table[(playfairState.secondRow * key3) + playfairState.secondCol];
                    } else {
                        // Rectangle case: each character keeps its row and takes the other's
                        // column; with width 5, chars 7 (row 1, col 2) and 13 (row 2, col 3) map
                        // to table[8] and table[12].
                        cipherText[i] = table[(key3 * playfairState.firstRow) + playfairState.secondCol];
                        cipherText[i + 1] = table[(key3 * playfairState.secondRow) + playfairState.firstCol];
                    }
                }
            }
        }
        for (int i2 = 0; i2 < length; i2++) {
            cipherText[i2] = (char) (cipherText[i2] ^ 13722);
        }
        // The single-element array serves as the return slot; callers read out[0] and intern it.
        out[0] = new String(cipherText);
    }

    // Decodes an obfuscated string by offset, rotation and optional reversal and stores it in out[0].
    private static void decryptRotatedString(boolean reverse, String encoded, int offset, int rotation, int length,
            Object[] out) {
        char[] input = null;
        int next = decodeFlowCounter + 125;
        int state = next % 128;
        decodeFlowState = state;
        if (encoded != null) {
            state += 9;
            decodeFlowCounter = state % 128;
            if (state % 2 == 0) {
                encoded.toCharArray();
                throw null;
            }
            // As in decryptString, the input is cut or filled with zero characters to fit length.
            input = Arrays.copyOf(encoded.toCharArray(), length);
        }
        RotateState rotateState = new RotateState();
        char[] result = new char[length];
        for (rotateState.index = 0; rotateState.index < length; rotateState.index++) {
            next = decodeFlowCounter + 97;
            decodeFlowState = next % 128;
            rotateState.value = input[rotateState.index];
            // Each character first gets offset added, then the value derived from xorKey
            // subtracted, both in char arithmetic that wraps at 16 bits.
            result[rotateState.index] = (char) (input[rotateState.index] + offset);
            result[rotateState.index] = (char) (result[rotateState.index] - (int) (xorKey ^ 0xfaacd80d0ec6fcfdL));
        }
        // Left rotation by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation above length makes System.arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            next = decodeFlowCounter + 33;
            decodeFlowState = next % 128;
            rotateState.shift = rotation;
            char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - rotateState.shift, rotateState.shift);
            System.arraycopy(temp, rotateState.shift, result, 0, length - rotateState.shift);
        }
        // Reversal comes after rotation, so the example above with reverse true yields "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (rotateState.index = 0; rotateState.index < length; rotateState.index++) {
                reversed[rotateState.index] = result[length - rotateState.index - 1];
            }
            result = reversed;
        }
        out[0] = new String(result);
    }
}
