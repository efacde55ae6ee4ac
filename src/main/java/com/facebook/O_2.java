// App's own class (obfuscated name) in the Facebook SDK's package: whether app events may be logged.
package com.facebook;

public final class O_2 {
    private O_2() {
    }

    /** Automatic app-event logging is off in this build. */
    public static boolean c() {
        return false;
    }
}
