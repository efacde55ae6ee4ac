// Stand-in for the Unity Ads SDK (com.unity3d.ads.UnityAds): the error kinds its callbacks report.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {}

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsLoadError {
        INTERNAL_ERROR
    }
}
