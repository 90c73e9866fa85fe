/*
 * Mutable holder of one public int that callers update in place.
 */
package com.runtime.state;

/** Working state of a string decoder of the card library. */
public class IndexHolder {
    public int value;
}
