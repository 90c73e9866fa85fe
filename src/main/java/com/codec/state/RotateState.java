/*
 * Public index, shift and char value fields, with no methods.
 */
package com.codec.state;

/** Working state of a string decoder of the card library. */
public class RotateState {
    public int index;
    public int shift;
    public char value;
}
