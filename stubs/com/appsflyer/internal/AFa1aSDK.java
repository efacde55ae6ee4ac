// Stand-in for the AppsFlyer SDK (com.appsflyer.internal.AFa1aSDK): a received intent is only logged; nothing
// is sent.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AFa1aSDK {
    /** Handles an intent delivered to the SDK. */
    public static void a(AFa1aSDK sdk, Context context, Intent intent) {
        Log.d("AppsFlyer", "intent " + (intent == null ? null : intent.getAction()) + " not tracked");
    }
}
