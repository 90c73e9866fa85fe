/*
 * Holds the card key for the whole authentication and, once it succeeds, the session key the
 * caller sets. Byte arrays are cloned on the way in and out, so callers and this object never
 * share an array.
 */
package support;

import interfaces.KeyData;

/**
 * Key material of one DESFire EV1 authentication: the card key, optionally the reader's challenge
 * (RndA) to use instead of a random one (the predictable-challenge mode), and, after a successful
 * authentication, the session key derived from both challenges.
 */
public class SessionKey {

    private final KeyData key;
    private final byte[] readerChallenge;
    private byte[] sessionKey;

    public SessionKey(KeyData key) {
        this(key, null);
    }

    public SessionKey(KeyData key, byte[] readerChallenge) {
        this.key = key;
        this.readerChallenge = readerChallenge == null ? null : readerChallenge.clone();
    }

    public KeyData getKey() {
        return key;
    }

    /** The caller's RndA, or null for a random one. */
    public byte[] getReaderChallenge() {
        return readerChallenge == null ? null : readerChallenge.clone();
    }

    public byte[] getSessionKey() {
        return sessionKey == null ? null : sessionKey.clone();
    }

    public void setSessionKey(byte[] sessionKey) {
        // sessionKey must not be null, since cloning null throws NullPointerException.
        this.sessionKey = sessionKey.clone();
    }
}
