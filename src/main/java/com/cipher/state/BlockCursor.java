/*
 * Holds a single public int index that its user reads and writes directly.
 */
package com.cipher.state;

/** Working state of a string decoder of the card library. */
public class BlockCursor {
    public int index;
}
