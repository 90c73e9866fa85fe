/*
 * Hands out preset byte values in the order given, one per nextBytes call, so code that draws
 * random challenges gets known ones.
 */
package com.ralvelor.nfclib.testing;

import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HexFormat;

/** A random source that hands out the given values (the reader challenges of published examples). */
public class FixedRandom extends SecureRandom {

    private final Deque<byte[]> values = new ArrayDeque<>();

    public FixedRandom(String... hexValues) {
        for (String hex : hexValues) {
            values.add(HexFormat.of().parseHex(hex));
        }
    }

    @Override
    public void nextBytes(byte[] bytes) {
        // Each call consumes one value and throws NoSuchElementException once all are used; only
        // the first bytes.length bytes of the value are copied.
        byte[] value = values.remove();
        System.arraycopy(value, 0, bytes, 0, bytes.length);
    }
}
