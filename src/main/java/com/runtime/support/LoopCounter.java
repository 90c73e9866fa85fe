/*
 * Two public ints, value and index, read and written directly.
 */
package com.runtime.support;

/** Working state of a string decoder of the card library. */
public class LoopCounter {
    public int value;
    public int index;
}
