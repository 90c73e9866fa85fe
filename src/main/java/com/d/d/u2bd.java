/*
 * Two public int fields, with no methods.
 */
package com.d.d;

/** Working state of a string decoder of the card library. */
public class u2bd {
    public int d;
    public int e;
}
