// Stand-in for the AppLovin MAX SDK (com.applovin): only the members this app calls.
// loadAd answers "no fill" (onAdLoadFailed on the main looper) unless a test called AppLovinSdk.fillForTest;
// showAd of a ready ad runs onAdDisplayed, the revenue listener, then onAdHidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.TestMaxAds;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        final boolean fill = AppLovinSdk.fillsForTest(adUnitId);
        TestMaxAds.post(() -> {
            if (fill) {
                ready = true;
                if (listener != null) listener.onAdLoaded(TestMaxAds.ad(adUnitId));
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, TestMaxAds.noFill());
            }
        });
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        final MaxAd ad = TestMaxAds.ad(adUnitId);
        TestMaxAds.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
    }
}
