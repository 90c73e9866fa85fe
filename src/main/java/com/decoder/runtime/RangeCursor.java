/*
 * Public position and limit ints, with no methods.
 */
package com.decoder.runtime;

/** Working state of a string decoder of the card library. */
public class RangeCursor {
    public int position;
    public int limit;
}
