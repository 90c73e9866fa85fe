/*
 * Every cipher operation ends in run, which builds a fresh CBC cipher without padding for the
 * configured algorithm. CMAC is layered on encrypt: it derives subkeys from a zero block, masks
 * the last block with one of them and keeps the last ciphertext block. pad supplies the block
 * alignment that CBC needs, and several methods are second names for others.
 */
package support;

import interfaces.KeyData;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One block cipher of the card library (AES, or DESede for the legacy DESFire keys) run through
 * the JDK's javax.crypto: CBC encryption and decryption, CMAC (NIST SP 800-38B) and padding.
 * Data handed to the CBC methods must already be a multiple of the block size.
 */
public class KeyDataProvider {

    /** Padding schemes. */
    public enum PaddingMode {
        /** No padding. */
        NONE,
        /** ISO/IEC 9797-1 padding method 2: 0x80, then zero bytes up to the block size. */
        STANDARD,
        /** Zero bytes up to the block size; block-aligned data stays as it is. */
        ZERO
    }

    private final String algorithm;
    private final int blockSize;

    public KeyDataProvider(String algorithm, int blockSize) {
        this.algorithm = algorithm;
        this.blockSize = blockSize;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public KeyData createKeyData(byte[] key) {
        return new KeyData(new SecretKeySpec(key, algorithm));
    }

    public KeyData createKey(byte[] key) {
        return createKeyData(key);
    }

    /**
     * The IV must be one block long and data block-aligned, or run throws the library's
     * SecurityException.
     */
    public byte[] encrypt(KeyData key, byte[] iv, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, iv, data);
    }

    public byte[] decrypt(KeyData key, byte[] iv, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, iv, data);
    }

    public byte[] encryptWithIv(KeyData key, byte[] iv, byte[] data) {
        return encrypt(key, iv, data);
    }

    public byte[] decryptWithIv(KeyData key, byte[] iv, byte[] data) {
        return decrypt(key, iv, data);
    }

    /** The cipher in MAC mode: the full CMAC of {@code data} (session keys are derived this way). */
    public byte[] encrypt(KeyData key, byte[] data) {
        return computeMac(key, data);
    }

    /** The full CMAC (one block) of {@code data}. */
    public byte[] computeMac(KeyData key, byte[] data) {
        return computeMac(key, new byte[blockSize], data);
    }

    /** CMAC of {@code data} started from {@code iv} (the chained MAC of DESFire EV1 sessions). */
    public byte[] computeMac(KeyData key, byte[] iv, byte[] data) {
        // L is the zero block encrypted under a zero IV, whatever iv is. Shifting it once gives
        // the subkey for a complete last block, and twice the subkey for a padded one.
        byte[] k1 = subkey(encrypt(key, new byte[blockSize], new byte[blockSize]));
        // Empty data counts as incomplete, so it becomes one block: 0x80 followed by zeros.
        boolean complete = data.length > 0 && data.length % blockSize == 0;
        byte[] last;
        byte[] padded;
        if (complete) {
            padded = data.clone();
            last = k1;
        } else {
            // With fullBlock 0, unaligned data is padded up: 5 bytes with 16-byte blocks become
            // 16, with 0x80 at index 5.
            padded = pad(data, PaddingMode.STANDARD, 0);
            last = subkey(k1);
        }
        int lastStart = padded.length - blockSize;
        for (int i = 0; i < blockSize; i++) {
            padded[lastStart + i] ^= last[i];
        }
        byte[] out = encrypt(key, iv, padded);
        // For 20 bytes, the padded 32 bytes encrypt to two blocks, and bytes 16 to 31 are the MAC.
        return Arrays.copyOfRange(out, out.length - blockSize, out.length);
    }

    /**
     * Pads {@code data} to the block size. {@code mode} {@link PaddingMode#STANDARD} appends 0x80 and
     * zeros; with {@code fullBlock} 1 block-aligned data gets a whole padding block, with 0 it stays
     * unchanged when aligned and not empty.
     */
    public byte[] pad(byte[] data, PaddingMode mode, int fullBlock) {
        // NONE returns a copy even when unaligned; any fullBlock other than 0 behaves like 1.
        if (mode == PaddingMode.NONE || (fullBlock == 0 && data.length > 0 && data.length % blockSize == 0)) {
            return data.clone();
        }
        if (mode == PaddingMode.ZERO) {
            // Rounds up with zeros and never adds a whole block: 5 bytes become 16, 16 stay 16,
            // and empty stays empty.
            return Arrays.copyOf(data, (data.length + blockSize - 1) / blockSize * blockSize);
        }
        // STANDARD always adds at least the 0x80 byte: with fullBlock 1, 16 bytes become 32 with
        // 0x80 at index 16.
        byte[] out = Arrays.copyOf(data, (data.length / blockSize + 1) * blockSize);
        out[data.length] = (byte) 0x80;
        return out;
    }

    /** Brings {@code data} to the block size with {@code mode} (see {@link #pad}). */
    public byte[] format(byte[] data, PaddingMode mode, int fullBlock) {
        return pad(data, mode, fullBlock);
    }

    private byte[] subkey(byte[] value) {
        byte[] out = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            // Shifts the whole array left by one bit, carrying the top bit of the next byte into
            // this byte's low bit.
            int next = i + 1 < value.length ? (value[i + 1] & 0xFF) >> 7 : 0;
            out[i] = (byte) ((value[i] << 1) | next);
        }
        // When the bit shifted out of the first byte was set, the last byte is XORed with one
        // constant for 16-byte blocks and another for any other size.
        if ((value[0] & 0x80) != 0) {
            out[value.length - 1] ^= blockSize == 16 ? (byte) 0x87 : (byte) 0x1B;
        }
        return out;
    }

    private byte[] run(int mode, KeyData key, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm + "/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key.getKeyBytes(), algorithm), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            // run declares no checked exception, so JCE failures surface as this unchecked
            // exception. These include an unknown algorithm, a bad key or IV, and unaligned data.
            throw new com.ralvelor.nfclib.exceptions.SecurityException(e);
        }
    }
}
