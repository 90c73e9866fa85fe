/*
 * Mutable holder of one public int that callers update in place.
 */
package com.runtime.util;

/** Working state of a string decoder of the card library. */
public class IntHolder {
    public int value;
}
