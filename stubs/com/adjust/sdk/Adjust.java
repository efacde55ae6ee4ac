// Stand-in for the Adjust attribution SDK (com.adjust.sdk.Adjust): keeps the config and sharing choice,
// sends nothing and calls no listener.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;
    private static AdjustThirdPartySharing thirdPartySharing;

    private Adjust() {}

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            Log.e("Adjust", "invalid config, SDK not started");
            return;
        }
        config = adjustConfig;
        Log.d("Adjust", "started in " + adjustConfig.getEnvironment());
    }

    public static synchronized void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharing = sharing;
    }
}
