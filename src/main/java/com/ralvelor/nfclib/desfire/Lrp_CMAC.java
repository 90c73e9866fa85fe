/*
 * Computes the full 16-byte CMAC with every block operation replaced by an LRP evaluation under
 * the updated key picked by updatedKeyIndex. The constructor runs generateSecretPlaintexts right
 * after super so that state is ready before doMac. The static aes helper is shared with Lrp_LRICB.
 */
package com.ralvelor.nfclib.desfire;

import support.KeyDataProvider;

/**
 * CMAC based on LRP (NXP AN12304): the CMAC construction with the block cipher replaced by
 * EvalLRP over whole blocks with the updated key of the given index and final whitening.
 */
class Lrp_CMAC extends Lrp_Eval {

    private static final int BLOCK = 16;
    private static final KeyDataProvider AES = new KeyDataProvider("AES", BLOCK);

    Lrp_CMAC(byte[] key, int updatedKeyIndex) {
        super(key);
        generateSecretPlaintexts(updatedKeyIndex);
    }

    /** The full 16-byte MAC of {@code data}. */
    byte[] doMac(byte[] data) {
        // K1 is the doubled evaluation of a zero block and K2 doubles K1; K1 masks a full last
        // block and K2 a padded one.
        byte[] k1 = doubled(evalBlock(new byte[BLOCK]));
        byte[] k2 = doubled(k1);
        // Rounds up with a floor of one: 20 bytes give 2 blocks, and empty data still gives one
        // block to pad.
        int blocks = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
        boolean complete = data.length > 0 && data.length % BLOCK == 0;
        byte[] state = new byte[BLOCK];
        for (int block = 0; block < blocks; block++) {
            byte[] input = new byte[BLOCK];
            int start = block * BLOCK;
            int length = Math.min(BLOCK, data.length - start);
            System.arraycopy(data, start, input, 0, Math.max(0, length));
            if (block == blocks - 1) {
                if (!complete) {
                    // For 20 bytes the last block holds 4 bytes, so 0x80 goes to input[4].
                    input[Math.max(0, length)] = (byte) 0x80;
                }
                xorInto(input, complete ? k1 : k2);
            }
            xorInto(input, state);
            state = evalBlock(input);
        }
        return state;
    }

    private byte[] evalBlock(byte[] block) {
        return doEval(block, 2 * BLOCK, true);
    }

    private static byte[] doubled(byte[] value) {
        byte[] out = new byte[BLOCK];
        for (int i = 0; i < BLOCK; i++) {
            int next = i + 1 < BLOCK ? (value[i + 1] & 0xFF) >> 7 : 0;
            out[i] = (byte) ((value[i] << 1) | next);
        }
        // A lost top bit folds back as 0x87, so 80 00…00 doubles to 00…00 87.
        if ((value[0] & 0x80) != 0) {
            out[BLOCK - 1] ^= (byte) 0x87;
        }
        return out;
    }

    private static void xorInto(byte[] target, byte[] value) {
        for (int i = 0; i < BLOCK; i++) {
            target[i] ^= value[i];
        }
    }

    /** One AES-128 block operation for the LRP evaluation. */
    @Override
    protected byte[] aesOperation(byte[] keyBytes, byte[] state, boolean encrypt) {
        return aes(keyBytes, state, encrypt);
    }

    static byte[] aes(byte[] keyBytes, byte[] block, boolean encrypt) {
        return encrypt ? AES.encrypt(AES.createKeyData(keyBytes), new byte[BLOCK], block)
                : AES.decrypt(AES.createKeyData(keyBytes), new byte[BLOCK], block);
    }
}
