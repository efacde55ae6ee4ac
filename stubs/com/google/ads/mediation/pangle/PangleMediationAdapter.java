// Stand-in for the Google Mobile Ads mediation adapter PangleMediationAdapter (com.google.ads.mediation.pangle): only the members this app calls.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
