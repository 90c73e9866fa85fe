/*
 * Public index, two chars, and a row and a column for each char; there are no methods.
 */
package com.decoder.state;

/** Working state of a string decoder of the card library. */
public class CharPairState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstCol;
    public int secondRow;
    public int secondCol;
}
