// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads.internal.load.k): an ad loader; the app only
// passes it on.
package com.vungle.ads.internal.load;

public class k {
    public final String placementId;

    public k(String placementId) {
        this.placementId = placementId;
    }
}
