// App's own class (obfuscated name), kept with the members its callers use.
package com.applovin.impl.sdk;

import android.app.Activity;

/** Activity and zone tracker. */
public class i_2 {
    public static void d(i_2 tracker, Activity activity) {
    }

    public static void a(i_2 tracker, String zoneId) {
    }
}
