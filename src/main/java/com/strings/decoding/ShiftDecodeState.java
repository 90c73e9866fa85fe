/*
 * Public index, shift and char fields, mutable and without behaviour.
 */
package com.strings.decoding;

/** Working state of a string decoder of the card library. */
public class ShiftDecodeState {
    public int index;
    public int shift;
    public char current;
}
