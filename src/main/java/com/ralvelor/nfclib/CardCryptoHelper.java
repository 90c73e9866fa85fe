/*
 * Builds a card's context once and keeps it fixed for the object's life: the reader given at
 * construction, a new SecureLogger and KeyConfig, and a CryptoProvider over the chosen random
 * source. The paired getters return the same objects under two names each (logger, reader and
 * crypto provider), so both card stacks share one reader and one random source. getInstance does
 * not return this helper; it returns a StringByteEncoder that is held statically and shared by
 * every instance.
 */
package com.ralvelor.nfclib;

import crypto.CryptoProvider;
import interfaces.IReader;
import logging.SecureLogger;
import security.KeyConfig;
import utils.StringByteEncoder;

import java.security.SecureRandom;

/**
 * The context a card object works in: the reader that reaches the card, the logger, the ciphers
 * and the random source. {@link #getInstance()} gives the shared byte-array helpers.
 */
public class CardCryptoHelper {

    private static final StringByteEncoder UTILITY = new StringByteEncoder();

    private final IReader reader;
    private final SecureLogger logger = new SecureLogger();
    private final CryptoProvider cryptoProvider;
    private final KeyConfig keyProviders = new KeyConfig();

    public CardCryptoHelper(IReader reader) {
        // Without a given random source, the challenges come from a new SecureRandom.
        this(reader, new SecureRandom());
    }

    /** {@code random} supplies the reader's challenges (RndA) of the authentications. */
    public CardCryptoHelper(IReader reader, SecureRandom random) {
        this.reader = reader;
        this.cryptoProvider = new CryptoProvider(random);
    }

    public static StringByteEncoder getInstance() {
        return UTILITY;
    }

    public SecureLogger getLogger() {
        return logger;
    }

    public SecureLogger getSecureLogger() {
        return logger;
    }

    /** The reader as the MIFARE Prime (DESFire Light, NTAG) stack uses it. */
    public IReader getApduHandler() {
        return reader;
    }

    /** The reader as the DESFire stack uses it. */
    public IReader getReader() {
        return reader;
    }

    public CryptoProvider getCrypto() {
        return cryptoProvider;
    }

    public CryptoProvider getCryptoProvider() {
        return cryptoProvider;
    }

    public KeyConfig getKeyProviders() {
        return keyProviders;
    }
}
