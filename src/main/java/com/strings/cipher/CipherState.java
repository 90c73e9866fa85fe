/*
 * A public index and char, mutable and without behaviour.
 */
package com.strings.cipher;

/** Working state of a string decoder of the card library. */
public class CipherState {
    public int index;
    public char current;
}
