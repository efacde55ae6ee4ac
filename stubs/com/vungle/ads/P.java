// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads.P): the listener of one full-screen ad.
package com.vungle.ads;

public interface P {
    void onAdLoaded(BaseAd ad);

    void onAdFailedToLoad(BaseAd ad, VungleError error);

    void onAdStart(BaseAd ad);

    void onAdImpression(BaseAd ad);

    void onAdClicked(BaseAd ad);

    void onAdLeftApplication(BaseAd ad);

    void onAdEnd(BaseAd ad);

    void onAdFailedToPlay(BaseAd ad, VungleError error);
}
