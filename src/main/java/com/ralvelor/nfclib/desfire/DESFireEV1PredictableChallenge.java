/*
 * Adds to the DESFireEV2 card layer an authentication step that needs a caller-supplied session
 * key, plus storage for an application identifier, a VCUID and a three-byte authentication
 * counter. authenticateHelper stores the session key, writes a debug log line built from the auth
 * type, key number and key type, then hands off to the native, ISO or AES routine of the parent
 * class. Only after that routine returns does it record the key number and auth type, mark the
 * object authenticated and advance the counter. The counter it reads is the one given to
 * setAuthenticationCounter or left by the last successful authentication. Every tag and message
 * text comes at run time from decodeString, which depends on the static cipherKey.
 */
package com.ralvelor.nfclib.desfire;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.strings.cipher.DecodeHelper;
import com.ralvelor.nfclib.CardCryptoHelper;
import com.ralvelor.nfclib.exceptions.InvalidResponseLengthException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.KeyType;

import support.SessionKey;
import logging.SecureLogger;

class DESFireEV1PredictableChallenge extends DESFireEV2 implements
        IDESFireEV1PredictableChallenge {
    private static int prevStringIndex = 1;
    private static int nextStringIndex;
    private static int flowIndex = 1;
    private static int flowCounter;

    DESFireEV1PredictableChallenge(CardCryptoHelper cm) {
        super(cm);
    }

    /**
     * Set only through setAID and returned as-is by getAID.
     */
    private byte[] mAID;
    private byte[] mVCUID;
    /**
     * Read and replaced by authenticateHelper after each successful authentication; otherwise
     * holds whatever setAuthenticationCounter stored.
     */
    private byte[] mAuthenticationCounter;
    private final static String TAG;
    /**
     * Assigned by initCipherKey and read by decodeString to derive its decryption key.
     */
    private static long cipherKey;

    static {
        // This must run before decodeString, because decodeString reads cipherKey to build its
        // key.
        initCipherKey();
        // The thread id shifted right by 22 bits becomes the third argument to
        // DecodeHelper.decrypt for the TAG text.
        int seed = android.os.Process.myTid() >> 22;
        Object[] result = new Object[1];
        decodeString("", seed, result);
        TAG = ((String) result[0]).intern();
        int i = flowIndex + 93;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    static void initCipherKey() {
        cipherKey = 4638309794799522152L;
    }

    // Decodes an obfuscated string and stores the result in objects[0]
    private static void decodeString(String intern, int classfile, Object[] objects) {
        Object source = intern;
        int i1 = nextStringIndex;
        int i = i1 + 101;
        prevStringIndex = i % 128;
        int i3 = i % 2;
        if (intern != null) {
            i1 += 23;
            prevStringIndex = i1 % 128;
            int i4 = i1 % 2;
            source = intern.toCharArray();
            int i5 = prevStringIndex + 33;
            nextStringIndex = i5 % 128;
            int i6 = i5 % 2;
        }
        char[] chars = (char[]) source;
        DecodeHelper dHelper = new DecodeHelper();
        // The key is cipherKey XORed with a fixed constant, and the same value is reused as the
        // multiplier in the loop below.
        char[] cHelper = DecodeHelper.decrypt(cipherKey ^ 0x735a8a4c0b094192L, chars, classfile);
        // The first four decrypted chars act as a repeating mask and are left out of the result.
        dHelper.position = 4;
        while (dHelper.position < cHelper.length) {
            int i2 = prevStringIndex + 71;
            nextStringIndex = i2 % 128;
            int i7 = i2 % 2;
            dHelper.offset = dHelper.position - 4;
            // Each char from index 4 onward is XORed with mask char position mod 4 and with offset
            // times the key, keeping the low 16 bits. For example, position 6 uses cHelper[2] and
            // offset 2.
            cHelper[dHelper.position] = (char)(cHelper[dHelper.position] ^
                    cHelper[dHelper.position % 4] ^ dHelper.offset *
                    (cipherKey ^ 0x735a8a4c0b094192L));
            dHelper.position++;
        }
        // The four mask chars are skipped, so the string has length cHelper.length - 4.
        objects[0] = new String(cHelper, 4, cHelper.length - 4);
    }

    @Override
    void authenticateHelper(int keyNum, IDESFireEV1.AuthType authType, KeyType keyType, SessionKey sk) {
        int i = flowCounter + 15;
        flowIndex = i % 128;
        int i1 = i % 2;
        // A null session key is rejected with UsageException before any logging or change to
        // authentication state.
        if (sk == null) {
            int usageSeed = View.combineMeasuredStates(0, 0);
            Object[] usageResult = new Object[1];
            decodeString("", usageSeed, usageResult);
            throw new UsageException(((String) usageResult[0]).intern());
        } else {
            this.sessionKey = sk;
        }
        SecureLogger logger = modulesObj.getLogger();
        SecureLogger.LogTag level = SecureLogger.LogTag.DEBUG;
        int tagSeed = View.resolveSizeAndState(0, 0, 0);
        Object[] tagResult = new Object[1];
        decodeString("", tagSeed, tagResult);
        String tag = ((String) tagResult[0]).intern();
        StringBuilder message = new StringBuilder();
        int authSeed = KeyEvent.getMaxKeyCode() >> 16;
        Object[] authResult = new Object[1];
        decodeString("", authSeed, authResult);
        message.append(((String) authResult[0]).intern()).append(authType.name());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the CPU time minus one: a positive time gives 1 - 1 = 0.
        int keyNoSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
        Object[] keyNoResult = new Object[1];
        decodeString("", keyNoSeed, keyNoResult);
        message.append(((String) keyNoResult[0]).intern()).append(keyNum);
        long uptimeMillis = SystemClock.uptimeMillis();
        // One minus the sign of the uptime: a positive uptime gives 0.
        int keyTypeSeed = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] keyTypeResult = new Object[1];
        decodeString("", keyTypeSeed, keyTypeResult);
        logger.log(level, tag, message.append(((String) keyTypeResult[0]).intern())
                .append(keyType.name()).toString());
        try {
            // Cleared before dispatch, so if an authenticate routine throws, the object stays
            // unauthenticated and the counter is not advanced.
            mIsAuthenticated = false;
            switch (authType) {
                case Native: {
                    authenticateNative(keyNum, keyType, sk, authType);
                    // update current authentication key no and type
                    this.mCurrentKeyNo = keyNum;
                    this.mCurrentAuth = authType;
                    mIsAuthenticated = true;
                    // The counter is converted to an int, increased by one and re-encoded into
                    // three bytes. For example, a counter that converts to 41 is stored as 42.
                    int ac = CardCryptoHelper.getInstance().bytesToInt(mAuthenticationCounter) + 1;
                    mAuthenticationCounter = CardCryptoHelper.getInstance().intToBytes(ac, 3);
                    return;
                }

                case ISO: {
                    authenticateISO(keyNum, keyType, sk, authType);
                    this.mCurrentKeyNo = keyNum;
                    this.mCurrentAuth = authType;
                    mIsAuthenticated = true;
                    int ac = CardCryptoHelper.getInstance().bytesToInt(mAuthenticationCounter) + 1;
                    mAuthenticationCounter = CardCryptoHelper.getInstance().intToBytes(ac, 3);
                    // ISO leaves the switch with break instead of return, but it still ends the
                    // method through the statements after the try.
                    break;
                }

                case AES: {
                    authenticateAES(keyNum, keyType, sk, authType);
                    this.mCurrentKeyNo = keyNum;
                    this.mCurrentAuth = authType;
                    mIsAuthenticated = true;
                    int ac = CardCryptoHelper.getInstance().bytesToInt(mAuthenticationCounter) + 1;
                    mAuthenticationCounter = CardCryptoHelper.getInstance().intToBytes(ac, 3);
                    return;
                }

                // For an unmatched auth type the method only logs and returns. mIsAuthenticated
                // stays false and the counter is unchanged.
                default: {
                    SecureLogger defaultLogger = modulesObj.getLogger();
                    int defaultTagSeed = View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] defaultTagResult = new Object[1];
                    decodeString("", defaultTagSeed, defaultTagResult);
                    String defaultTag = ((String) defaultTagResult[0]).intern();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int defaultMessageSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                    Object[] defaultMessageResult = new Object[1];
                    decodeString("", defaultMessageSeed, defaultMessageResult);
                    defaultLogger.log(level, defaultTag, ((String) defaultMessageResult[0]).intern());
                    return;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            int lengthSeed = View.MeasureSpec.getSize(0);
            Object[] lengthResult = new Object[1];
            decodeString("", lengthSeed, lengthResult);
            throw new InvalidResponseLengthException(((String) lengthResult[0]).intern());
        }
        int i2 = flowCounter + 109;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the array reference stored by setAID, which is null until that method is called.
     */
    public byte[] getAID() {
        int i = flowIndex + 15;
        int i1 = flowCounter = i % 128;
        int i2 = i % 2;
        byte[] aid = mAID;
        int i3 = i1 + 91;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return aid;
    }

    @Override
    public byte[] getAuthenticationCounter() {
        int index = flowIndex;
        int i = index + 101;
        flowCounter = i % 128;
        int i1 = i % 2;
        byte[] counter = mAuthenticationCounter;
        int i2 = index + 21;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 7 / 0;
        }
        return counter;
    }

    /**
     * Returns the reference stored by setVCUID.
     */
    public byte[] getVCID() {
        int counter = flowCounter;
        int i = counter + 57;
        flowIndex = i % 128;
        int i1 = i % 2;
        byte[] vcuid = mVCUID;
        int i2 = counter + 29;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return vcuid;
    }

    /**
     * The array is stored without copying, so later changes made by the caller appear through
     * getAID.
     */
    @Override
    public void setAID(byte[] AID) {
        int i = flowIndex + 5;
        flowCounter = i % 128;
        int i1 = i % 2;
        mAID = AID;
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * authenticateHelper converts this array with bytesToInt on the next successful
     * authentication, so it is the starting value of the counter.
     */
    @Override
    public void setAuthenticationCounter(byte[] AC) {
        int i = flowCounter + 69;
        flowIndex = i % 128;
        int i1 = i % 2;
        mAuthenticationCounter = AC;
        if (i1 == 0) {
            int i2 = 73 / 0;
        }
    }

    @Override
    public void setVCUID(byte[] vcuid) {
        int index = flowIndex;
        int i = index + 77;
        flowCounter = i % 128;
        int i1 = i % 2;
        mVCUID = vcuid;
        int i2 = index + 65;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 14 / 0;
        }
    }
}
