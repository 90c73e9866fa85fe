/*
 * Mutable holder of one public int, position.
 */
package com.stringcodec.runtime;

/** Working state of a string decoder of the card library. */
public class DecodeCursor {
    public int position;
}
