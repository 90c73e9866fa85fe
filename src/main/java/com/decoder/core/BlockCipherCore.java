/*
 * Three public int fields, plus two static helpers that work on values and key arrays.
 */
package com.decoder.core;

/** Working state of a string decoder of the card library. */
public class BlockCipherCore {
    public int index;
    public int left;
    public int right;

    /** Round function of the string decoder (the decoder's tables are not part of this build). */
    public static int roundFunction(int value) {
        // Returns its argument unchanged, so 7 gives 7.
        return value;
    }

    /** Reverses the order of the round keys (decryption uses them backwards). */
    public static void swapKeyOrder(int[] keys) {
        // Swaps elements in place from both ends toward the middle, so [1, 2, 3, 4] becomes [4, 3,
        // 2, 1]; empty and one-element arrays stay as they are.
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            int key = keys[i];
            keys[i] = keys[j];
            keys[j] = key;
        }
    }
}
