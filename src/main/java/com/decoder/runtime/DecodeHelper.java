/*
 * Two public int counters, plus unpack, which returns a padded copy of its input.
 */
package com.decoder.runtime;

/** Working state of a string decoder of the card library. */
public class DecodeHelper {
    public int position;
    public int counter;

    /**
     * Copies the encoded characters into a work buffer that starts with the four-character header
     * the caller skips (the decoder's key schedule is not part of this build).
     */
    public static char[] unpack(long key, char[] encoded, int offset) {
        // A null input counts as empty. A copy shorter than four chars is padded with zero chars,
        // so "ab" gives a, b and two zero chars; a longer input is copied at its own length.
        return java.util.Arrays.copyOf(encoded == null ? new char[0] : encoded, Math.max(4, encoded == null ? 0 : encoded.length));
    }
}
