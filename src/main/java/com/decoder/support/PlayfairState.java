/*
 * Public index, two chars, and a row and a column for each char; there is no behaviour.
 */
package com.decoder.support;

/** Working state of a string decoder of the card library. */
public class PlayfairState {
    public int index;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int firstCol;
    public int secondRow;
    public int secondCol;
}
