/*
 * Keeps one shared record of the card session's secure-messaging state: the authentication mode,
 * the session data (key number, transaction identifier and session keys) and the secure-messaging
 * strategy object that commands are wrapped with. For AES, initiateAESSecureMessaging first
 * creates the session data, and then setAESSessionKeysAndCryptoGram stores the keys and switches
 * to AES mode. initiateLRPSecureMessaging does both steps in one call for LRP, and
 * initializeNonFirstLRPSecureMessaging reuses the existing session data with a new LRP master key.
 * resetAuthStateAndClearSecureSessionData goes back to no authentication. It is called by
 * onChangeKeySuccessful and by the select commands before they check the card's reply.
 */
package com.ralvelor.nfclib.desfire;

import android.view.ViewConfiguration;

import com.text.decoding.DecodeHelper;

import support.KeyDataProvider;
import logging.SecureLogger;

final class MFPSecureMessagingManager {
    private static int mutationCounter;
    private static int mutationIndex = 1;
    private static int opCounter = 1;
    private static long xorKey;
    private static final String TAG;
    /**
     * The single instance handed out by getIns; every command in the package that reaches this
     * state through getIns sees the same session.
     */
    private static final MFPSecureMessagingManager INSTANCE;
    private static int opIndex;
    private SecureLogger mLogger;
    /**
     * Null while no session exists; in that case getCurrentAuthenticationKeyIndex returns -1 and
     * the LRP and AES setters return without changing anything.
     */
    private MFPSecureSessionData mSecureSessionData;
    /**
     * Starts at NoAuth; isAuthenticated treats both NoAuth and Unknown as not authenticated.
     */
    private MFPCard.AuthState authState = MFPCard.AuthState.NoAuth;
    private IMFPSecureMessagingType secureMessagingType = new NoSecureMessaging();

    static {
        // xorKey must be set before decodeString runs, because decodeString reads it to build TAG
        // below.
        initXorKey();
        int decodeSeed = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objArr = new Object[1];
        decodeString("", decodeSeed, objArr);
        TAG = ((String) objArr[0]).intern();
        INSTANCE = new MFPSecureMessagingManager();
        int step = opCounter + 87;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    // Decodes an embedded string constant and stores the result in objects[0].
    private static void decodeString(String s, int seed, Object[] objects) {
        Object source = s;
        int step = mutationIndex + 25;
        mutationCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 87 / 0;
            if (s != null) {
                source = s.toCharArray();
            }
        } else if (s != null) {
            source = s.toCharArray();
        }
        char[] chars = (char[]) source;
        DecodeHelper helper = new DecodeHelper();
        // The input is decrypted with a key derived from xorKey and the seed, and the loop then
        // unmasks every char from index 4 on.
        char[] decoded = DecodeHelper.decrypt(xorKey ^ 0x735a8a4c0b094192L, chars, seed);
        helper.pos = 4;
        while (true) {
            int idx = helper.pos;
            if (idx >= decoded.length) {
                break;
            }
            int loopStep = mutationIndex + 21;
            mutationCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            int keyIdx = helper.keyIdx = idx - 4;
            // Each char is XORed with one of the four leading chars, cycling by idx % 4, and with
            // its offset times the derived key, then cut to 16 bits by the char cast; for idx 5
            // that uses decoded[1] and offset 1.
            decoded[idx] = (char) (int) (decoded[idx] ^ decoded[idx % 4] ^ keyIdx * (xorKey ^ 0x735a8a4c0b094192L));
            idx++;
            helper.pos = idx;
        }
        // The four leading chars only act as the mask, so they are left out of the string: length
        // decoded.length - 4, starting at index 4.
        objects[0] = new String(decoded, 4, decoded.length - 4);
    }

    static MFPSecureMessagingManager getIns() {
        int step = opCounter + 15;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return INSTANCE;
    }

    static void initXorKey() {
        xorKey = 4625238405173194061L;
    }

    public final MFPCard.AuthState getAuthState() {
        int step = opCounter + 109;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.authState;
    }

    /**
     * Returns the key number the current session was started with, or -1 when no session data
     * exists.
     */
    final int getCurrentAuthenticationKeyIndex() {
        int step = opCounter + 35;
        opIndex = step % 128;
        int parity = step % 2;
        MFPSecureSessionData mFPSecureSessionData = this.mSecureSessionData;
        if (mFPSecureSessionData != null) {
            int currentKeyNumber = mFPSecureSessionData.getKeyNumber();
            int exitStep = opCounter + 49;
            opIndex = exitStep % 128;
            if (exitStep % 2 != 0) {
                throw null;
            }
            return currentKeyNumber;
        }
        return -1;
    }

    final IMFPSecureMessagingType getSecureMessagingType() {
        int counter = opCounter;
        int step = counter + 123;
        opIndex = step % 128;
        int parity = step % 2;
        IMFPSecureMessagingType iSecureMessagingType = this.secureMessagingType;
        int exitStep = counter + 93;
        opIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return iSecureMessagingType;
    }

    /**
     * Stores a new LRP master key in the existing session data and builds a fresh LRP strategy
     * over it. Unlike initiateLRPSecureMessaging, it does not call
     * initializeEncryptionDecryptionCounterBy.
     */
    final void initializeNonFirstLRPSecureMessaging(byte[] secureSessionMasterKeyLRP, KeyDataProvider keyDataProvider) {
        int counter = opCounter;
        int step = counter + 25;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        MFPSecureSessionData mFPSecureSessionData = this.mSecureSessionData;
        // When no session was started, nothing is changed: authState and the strategy keep their
        // current values.
        if (mFPSecureSessionData == null) {
            counter += 25;
            opIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return;
        }
        this.authState = MFPCard.AuthState.LRPAuthMode;
        mFPSecureSessionData.setSecureSessionMasterKeyLRP(secureSessionMasterKeyLRP);
        this.secureMessagingType = new MFPLRPSecureMessaging(this.mSecureSessionData, keyDataProvider);
    }

    /**
     * Only creates session data, with a command counter of 0. authState and the strategy stay as
     * they are until setAESSessionKeysAndCryptoGram installs the keys. A null or empty
     * transactionIdentifier makes the constructor throw UsageException.
     */
    final void initiateAESSecureMessaging(int keyNumber, byte[] transactionIdentifier) {
        this.mSecureSessionData = new MFPSecureSessionData(keyNumber, transactionIdentifier);
        int step = opIndex + 81;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    final void initiateLRPSecureMessaging(int keyNumber, byte[] transactionIdentifier, byte[] secureSessionMasterKeyLRP, KeyDataProvider keyDataProvider) {
        this.mSecureSessionData = new MFPSecureSessionData(keyNumber, transactionIdentifier, secureSessionMasterKeyLRP);
        this.authState = MFPCard.AuthState.LRPAuthMode;
        // The strategy stored here is the object returned by
        // initializeEncryptionDecryptionCounterBy(1), not the freshly constructed one directly.
        this.secureMessagingType = new MFPLRPSecureMessaging(this.mSecureSessionData, keyDataProvider).initializeEncryptionDecryptionCounterBy(1);
        int step = opIndex + 11;
        opCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns true only when authState is neither NoAuth nor Unknown, which among the states set
     * in this class means AESAuthMode or LRPAuthMode.
     */
    final boolean isAuthenticated() {
        int step = opIndex + 45;
        opCounter = step % 128;
        if (step % 2 == 0) {
            MFPCard.AuthState trapState = MFPCard.AuthState.AESAuthMode;
            throw null;
        }
        MFPCard.AuthState currentState = this.authState;
        if (currentState != MFPCard.AuthState.NoAuth) {
            int checkStep = opCounter + 21;
            opIndex = checkStep % 128;
            if (checkStep % 2 != 0) {
                MFPCard.AuthState trapState = MFPCard.AuthState.AESAuthMode;
                throw null;
            }
            if (currentState != MFPCard.AuthState.Unknown) {
                int exitStep = opCounter + 13;
                opIndex = exitStep % 128;
                if (exitStep % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the session only when the changed key is the one the session was authenticated with.
     * For a session on key 0, changing key 2 leaves it intact, while changing key 0 resets it.
     * With no session, nothing happens.
     */
    final void onChangeKeySuccessful(int keyNumber) {
        int index = opIndex;
        int step = index + 17;
        opCounter = step % 128;
        int parity = step % 2;
        MFPSecureSessionData mFPSecureSessionData = this.mSecureSessionData;
        if (mFPSecureSessionData != null) {
            index += 107;
            opCounter = index % 128;
            if (index % 2 == 0) {
                mFPSecureSessionData.getKeyNumber();
                throw null;
            }
            if (mFPSecureSessionData.getKeyNumber() == keyNumber) {
                int resetStep = opCounter + 45;
                opIndex = resetStep % 128;
                int resetParity = resetStep % 2;
                resetAuthStateAndClearSecureSessionData();
            }
        }
        int exitStep = opCounter + 79;
        opIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Resets all three fields together. Afterwards getCurrentAuthenticationKeyIndex returns -1,
     * and the set and initialize methods do nothing until an initiate call creates new session
     * data.
     */
    final void resetAuthStateAndClearSecureSessionData() {
        this.authState = MFPCard.AuthState.NoAuth;
        this.secureMessagingType = new NoSecureMessaging();
        this.mSecureSessionData = null;
        int step = opIndex + 53;
        opCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Needs a prior initiateAESSecureMessaging call; without session data it returns with the mode
     * and strategy unchanged.
     */
    final void setAESSessionKeysAndCryptoGram(byte[] sessionENCKey, byte[] sessionMACKey, KeyDataProvider keyDataProvider, KeyDataProvider sessionKeyDataProvider) {
        int step = opIndex + 57;
        opCounter = step % 128;
        int parity = step % 2;
        MFPSecureSessionData mFPSecureSessionData = this.mSecureSessionData;
        if (mFPSecureSessionData == null) {
            return;
        }
        this.authState = MFPCard.AuthState.AESAuthMode;
        // The keys go into the session data before the AES strategy is built from that same
        // object, so the strategy sees them.
        mFPSecureSessionData.setSecureSessionKeys(sessionKeyDataProvider, sessionENCKey, sessionMACKey);
        this.secureMessagingType = new MFPAESSecureMessaging(this.mSecureSessionData, keyDataProvider, sessionKeyDataProvider);
        int exitStep = opCounter + 45;
        opIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }
}
