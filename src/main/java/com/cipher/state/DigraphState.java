/*
 * Holds a pair of chars, a row and a column for each of them, and a position, all as public fields
 * with no methods.
 */
package com.cipher.state;

/** Working state of a string decoder of the card library. */
public class DigraphState {
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
    public int position;
}
