// App's own class (obfuscated name) in the Facebook SDK's package: SDK state checks.
package com.facebook.internal;

public final class g_2 {
    private g_2() {
    }

    /** Checked before a login result is routed; nothing needs preparing here. */
    public static void k() {
    }
}
