// Stand-in for the Vungle adapter for Google Mobile Ads mediation (com.vungle.mediation.VungleInterstitialAdapter):
// holds the mediation listener that Vungle ad events are forwarded to (k).
package com.vungle.mediation;

import com.google.android.gms.ads.AdError;

public class VungleInterstitialAdapter {
    /** The mediation side's interstitial listener. */
    public interface Listener {
        void onAdLoaded(VungleInterstitialAdapter adapter);

        void onAdFailedToLoad(VungleInterstitialAdapter adapter, AdError error);

        void onAdOpened(VungleInterstitialAdapter adapter);

        void onAdClicked(VungleInterstitialAdapter adapter);

        void onAdLeftApplication(VungleInterstitialAdapter adapter);

        void onAdClosed(VungleInterstitialAdapter adapter);
    }

    private final Listener listener;

    public VungleInterstitialAdapter(Listener listener) {
        this.listener = listener;
    }

    /** The adapter's listener, or null when none is set. */
    public static Listener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
