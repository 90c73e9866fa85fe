/*
 * Hands the same AES key-data provider to every mode and cipher-type request, and draws random
 * bytes from the SecureRandom given at construction.
 */
package crypto;

import java.security.SecureRandom;

import support.KeyDataProvider;

/** Hands out the card library's ciphers and its random numbers. */
public class CryptoProvider {

    /** Block cipher mode a cipher object is asked for (both do CBC with an explicit IV). */
    public enum Mode {
        CBC, ECB
    }

    /** Block cipher. */
    public enum CipherType {
        AES
    }

    private final SecureRandom random;
    /**
     * Built once; getCryptoGram and getCipher return this instance whatever argument they get.
     */
    private final KeyDataProvider aes = new KeyDataProvider("AES", 16);

    public CryptoProvider(SecureRandom random) {
        this.random = random;
    }

    public KeyDataProvider getCryptoGram(Mode mode) {
        return aes;
    }

    public KeyDataProvider getCipher(CipherType type) {
        return aes;
    }

    public byte[] generateRandomBytes(int length) {
        // A length of zero gives an empty array; a negative length throws
        // NegativeArraySizeException.
        byte[] out = new byte[length];
        random.nextBytes(out);
        return out;
    }

    public byte[] generateRandom(int length) {
        return generateRandomBytes(length);
    }
}
