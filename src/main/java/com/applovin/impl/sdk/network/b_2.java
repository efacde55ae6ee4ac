// App's own class (obfuscated name) in the AppLovin SDK's package: the postback dispatcher.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/** Sends postbacks; this build has no ad server, so a postback is only logged. */
public class b_2 {
    public static void f(b_2 service, d_2 request, AppLovinPostbackListener listener) {
        android.util.Log.d("AppLovin", "postback " + request.url + " not sent");
    }
}
