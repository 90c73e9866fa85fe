/*
 * Encrypts and decrypts whole 16-byte blocks, each with an AES key that LRP evaluation derives
 * from a running counter; doEnc and doDec add or strip padding around the shared run loop. The
 * constructor prepares the evaluation state for updatedKeyIndex before any call.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

/**
 * LRICB encryption (NXP AN12304): each 16-byte block is encrypted with AES under the key
 * EvalLRP(counter), and the counter is incremented after every block.
 */
class Lrp_LRICB extends Lrp_Eval {

    private static final int BLOCK = 16;

    Lrp_LRICB(byte[] key, int updatedKeyIndex) {
        super(key);
        generateSecretPlaintexts(updatedKeyIndex);
    }

    /**
     * Encrypts {@code data}, starting from {@code counter} (big endian, {@code counterNibbles} long);
     * {@code pad} adds ISO/IEC 9797-1 method 2 padding, otherwise the data must be block aligned.
     */
    byte[] doEnc(byte[] counter, int counterNibbles, byte[] data, boolean pad) {
        byte[] input = data;
        if (pad) {
            // Padding always adds at least one byte: 16 bytes grow to 32 with 0x80 at index 16,
            // and 5 bytes grow to 16 with 0x80 at index 5.
            input = Arrays.copyOf(data, (data.length / BLOCK + 1) * BLOCK);
            input[data.length] = (byte) 0x80;
        }
        return run(counter, counterNibbles, input, true);
    }

    /** Decrypts {@code data}; {@code pad} removes the method 2 padding afterwards. */
    byte[] doDec(byte[] counter, int counterNibbles, byte[] data, boolean pad) {
        byte[] plain = run(counter, counterNibbles, data, false);
        if (pad) {
            int end = plain.length - 1;
            // Skips trailing zeros from the end; end then points at the 0x80 marker, which
            // copyOf(plain, end) drops.
            while (end > 0 && plain[end] == 0) {
                end--;
            }
            plain = Arrays.copyOf(plain, end);
        }
        return plain;
    }

    private byte[] run(byte[] counter, int counterNibbles, byte[] data, boolean encrypt) {
        // Works on a clone, so the caller's counter stays unchanged.
        byte[] value = counter.clone();
        byte[] out = new byte[data.length];
        for (int start = 0; start < data.length; start += BLOCK) {
            byte[] key = doEval(value, counterNibbles, true);
            byte[] block = Lrp_CMAC.aes(key, Arrays.copyOfRange(data, start, start + BLOCK), encrypt);
            System.arraycopy(block, 0, out, start, BLOCK);
            // Big-endian increment with carry: 00 FF becomes 01 00, and the next block then
            // derives a new key from it.
            for (int i = value.length - 1; i >= 0 && ++value[i] == 0; i--) {
                // carry into the next byte
            }
        }
        return out;
    }

    @Override
    protected byte[] aesOperation(byte[] keyBytes, byte[] state, boolean encrypt) {
        return Lrp_CMAC.aes(keyBytes, state, encrypt);
    }
}
