// Stand-in for the Google Mobile Ads mediation adapter MintegralMediationAdapter (com.google.ads.mediation.mintegral): only the members this app calls.
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
}
