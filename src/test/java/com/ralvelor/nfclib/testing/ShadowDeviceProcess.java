/*
 * Shadows android.os.Process for Robolectric, keeping everything ShadowProcess does and answering
 * getGidForName as a device without a group database would, so only names made of digits resolve.
 */
package com.ralvelor.nfclib.testing;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Robolectric's Process shadow, plus Process.getGidForName, which is native and which Robolectric
 * answers with 0. On a device it returns -1 for an empty name, the number itself for a name of
 * digits, and otherwise the group's id from the group database, -1 for a name it does not know.
 * The host has no Android group database, so it knows no name.
 */
@Implements(Process.class)
public class ShadowDeviceProcess extends ShadowProcess {

    @Implementation
    protected static int getGidForName(String name) {
        // A null name throws NullPointerException instead of returning -1.
        if (name == null) {
            throw new NullPointerException();
        }
        // Only ASCII digits count, so "-5", "12a" and every real group name give -1, as does the
        // empty string.
        if (name.isEmpty() || !name.chars().allMatch(c -> c >= '0' && c <= '9')) {
            return -1;
        }
        // A digit name is its own id, for example "1015" gives 1015.
        return (int) Long.parseLong(name);
    }
}
