/*
 * A single public int index, with no methods.
 */
package com.codec.state;

/** Working state of a string decoder of the card library. */
public class IndexCursor {
    public int index;
}
