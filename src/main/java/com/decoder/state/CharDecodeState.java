/*
 * Holds one public int index and nothing else.
 */
package com.decoder.state;

/** Working state of a string decoder of the card library. */
public class CharDecodeState {
    public int index;
}
