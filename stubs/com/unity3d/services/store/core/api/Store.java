// Stand-in for the Unity Ads SDK (com.unity3d.services.store.core.api.Store): store errors are logged.
package com.unity3d.services.store.core.api;

import android.util.Log;

public final class Store {
    private Store() {}

    /** Reports a store error code and message. */
    public static void a(Integer code, String message) {
        Log.w("UnityAds", "store error " + code + ": " + message);
    }
}
