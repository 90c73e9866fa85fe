/*
 * Public mutable fields: an index, a pair of chars, and a row and column for each of the two.
 */
package com.stringcipher.core;

/** Working state of a string decoder of the card library. */
public class PlayfairState {
    public int index;
    public char first;
    public char second;
    public int row1;
    public int col1;
    public int row2;
    public int col2;
}
