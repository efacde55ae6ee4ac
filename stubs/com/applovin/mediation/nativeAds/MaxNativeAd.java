// Stand-in for the AppLovin MAX SDK (com.applovin): only the members this app calls.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
