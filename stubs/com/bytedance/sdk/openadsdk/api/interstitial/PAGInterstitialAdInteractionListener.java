// Stand-in for the Pangle ads SDK (PAGInterstitialAdInteractionListener): events of a shown interstitial.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
