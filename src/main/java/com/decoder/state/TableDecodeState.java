/*
 * Public index and count ints, plus current and previous chars, with no methods.
 */
package com.decoder.state;

/** Working state of a string decoder of the card library. */
public class TableDecodeState {
    public int index;
    public int count;
    public char current;
    public char previous;
}
