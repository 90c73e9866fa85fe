/*
 * Public fields hold two chars, a row and a column for each, and a position; there is no
 * behaviour.
 */
package com.cipher.state;

/** Working state of a string decoder of the card library. */
public class PlayfairState {
    public char first;
    public char second;
    public int pos;
    public int rowFirst;
    public int colFirst;
    public int rowSecond;
    public int colSecond;
}
