/*
 * Three public int fields and one public char field, without methods.
 */
package com.d.d;

/** Working state of a string decoder of the card library. */
public class u2bc {
    public int a;
    public int c;
    public char d;
    public int e;
}
