/*
 * Gives Robolectric tests the device's result for AndroidCharacter.getMirror by asking the ICU
 * classes shipped with Android, so code relying on bidi mirroring behaves as on a device.
 */
package com.ralvelor.nfclib.testing;

import android.icu.lang.UCharacter;
import android.text.AndroidCharacter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AndroidCharacter.getMirror is native, and Robolectric answers 0 for it. On a device it returns
 * ICU's u_charMirror of the character: its bidi mirror, or the character itself when it has none.
 * The host answers the same from the ICU that Android ships (android.icu).
 */
@Implements(AndroidCharacter.class)
public class ShadowAndroidCharacter {

    @Implementation
    protected static char getMirror(char ch) {
        // The char widens to an int code point for ICU, and the answer is narrowed back; for
        // example '(' comes back as ')'.
        return (char) UCharacter.getMirror(ch);
    }
}
