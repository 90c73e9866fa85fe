/*
 * Two public int fields, index and length, and nothing else.
 */
package com.common.text;

/** Working state of a string decoder of the card library. */
public class RangeCursor {
    public int index;
    public int length;
}
