// App's own class (obfuscated name), kept with the members its callers use.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

/** The SDK core: k initialises it with a configuration. */
public class j_2 {
    public static void k(j_2 sdk, AppLovinSdkInitializationConfiguration configuration) {
    }
}
