// Stand-in for the AppLovin SDK native crash reporter (outside SDK): only the members the app calls; they do nothing.
package com.applovin.impl.sdk;

public class NativeCrashReporter {
    public static void a(NativeCrashReporter reporter, e_2.b_2 report) {
    }
}
