// App's own class (obfuscated name), kept with the members its callers use.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

/** Bid token collector. */
public class k {
    public static void a(k collector, AppLovinBidTokenCollectionListener listener) {
    }
}
