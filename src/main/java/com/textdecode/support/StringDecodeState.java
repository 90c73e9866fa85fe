/*
 * Two public ints, position and multiplier, read and written directly.
 */
package com.textdecode.support;

/** Working state of a string decoder of the card library. */
public class StringDecodeState {
    public int position;
    public int multiplier;
}
