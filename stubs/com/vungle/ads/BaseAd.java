// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads.BaseAd): the ad handed to ad listeners.
package com.vungle.ads;

public class BaseAd {
    public final String placementId;

    public BaseAd(String placementId) {
        this.placementId = placementId;
    }
}
