// Stand-in for the Google Mobile Ads mediation adapter VungleMediationAdapter (com.google.ads.mediation.vungle): only the members this app calls.
package com.google.ads.mediation.vungle;

public class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";
}
