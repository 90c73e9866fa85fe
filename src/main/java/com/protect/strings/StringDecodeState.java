/*
 * Two public int fields, index and key, with no methods.
 */
package com.protect.strings;

/** Working state of a string decoder of the card library. */
public class StringDecodeState {
    public int index;
    public int key;
}
