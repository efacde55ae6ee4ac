// Stand-in for the Google Mobile Ads mediation adapter VungleMediationAdapter (com.google.ads.mediation.vungle): only the members this app calls.
package com.google.ads.mediation.vungle;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    /** The AdMob error for a Vungle error. */
    public static com.google.android.gms.ads.AdError getAdError(com.vungle.ads.VungleError error) {
        return new com.google.android.gms.ads.AdError(error.getCode(), error.getMessage(), "com.vungle.ads");
    }
}
