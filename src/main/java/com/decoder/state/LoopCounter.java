/*
 * A single public int index, read and written directly.
 */
package com.decoder.state;

/** Working state of a string decoder of the card library. */
public class LoopCounter {
    public int index;
}
