// Stand-in for the Unity Ads SDK (LoadOperationState): one placement load; a failure is logged.
package com.unity3d.services.ads.operation.load;

import android.util.Log;
import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public final String placementId;

    public LoadOperationState(String placementId) {
        this.placementId = placementId;
    }

    /** Reports that the load of state's placement failed. */
    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        Log.w("UnityAds", "load of " + state.placementId + " failed: " + error + " " + message);
    }
}
