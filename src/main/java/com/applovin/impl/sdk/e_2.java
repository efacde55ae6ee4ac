// App's own class (obfuscated name), kept with the members its callers use.
package com.applovin.impl.sdk;

/** Crash report holder; b_2 is one report. */
public class e_2 {
    public static class b_2 {
    }
}
