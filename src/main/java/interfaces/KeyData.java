/*
 * Holds one JCE key: the no-argument constructor leaves it null until setKey, and getKeyBytes
 * returns the key's encoded form.
 */
package interfaces;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

/** Key material handed to the card library: a JCE key wrapped for the card operations. */
public class KeyData {

    private Key key;

    public KeyData() {
    }

    public KeyData(Key key) {
        this.key = key;
    }

    public Key getKey() {
        return key;
    }

    public void setKey(SecretKeySpec key) {
        this.key = key;
    }

    /** The raw key bytes. */
    public byte[] getKeyBytes() {
        return key.getEncoded();
    }
}
