/*
 * Two public int fields, index and limit, are read and written directly; there are no methods.
 */
package com.cipher.state;

/** Working state of a string decoder of the card library. */
public class ArrayCursor {
    public int index;
    public int limit;
}
