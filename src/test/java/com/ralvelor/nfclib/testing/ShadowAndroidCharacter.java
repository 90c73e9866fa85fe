package com.ralvelor.nfclib.testing;

import android.text.AndroidCharacter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AndroidCharacter.getMirror is native, and Robolectric answers 0 for it; on a device it returns
 * the bidi mirror of a character (the character itself when it has none). The card library's
 * string tables compute lengths from it, so the tests give it the device behaviour.
 */
@Implements(AndroidCharacter.class)
public class ShadowAndroidCharacter {

    private static final String PAIRS = "()[]{}<>";

    @Implementation
    protected static char getMirror(char ch) {
        int index = PAIRS.indexOf(ch);
        return index < 0 ? ch : PAIRS.charAt(index ^ 1);
    }
}
