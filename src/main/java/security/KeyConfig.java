/*
 * Maps a key type to its cipher provider.
 */
package security;

import support.KeyDataProvider;

/** The ciphers the card library uses per key type. */
public class KeyConfig {

    /** Key type of a cipher. */
    public enum KeyType {
        AES
    }

    private final KeyDataProvider aes = new KeyDataProvider("AES", 16);

    public KeyDataProvider getProvider(KeyType type) {
        // AES is the only type, so every call gets the one provider with 16-byte blocks.
        return aes;
    }
}
