// Stand-in for the AppLovin MAX SDK (com.applovin): only the members this app calls.
// loadAd answers "no fill" (onAdLoadFailed on the main looper) unless a test called AppLovinSdk.fillForTest.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.TestMaxAds;
import com.applovin.sdk.AppLovinSdk;

/**
 * loadAd posts, on the main looper, either a test ad and its revenue or a no-fill error, as
 * AppLovinSdk.fillsForTest decides when loadAd is called; the AppLovin SDK instead requests an ad
 * over the network.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        final boolean fill = AppLovinSdk.fillsForTest(adUnitId);
        TestMaxAds.post(() -> {
            if (listener == null) return;
            if (fill) {
                MaxAd ad = TestMaxAds.ad(adUnitId);
                listener.onAdLoaded(ad);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            } else {
                listener.onAdLoadFailed(adUnitId, TestMaxAds.noFill());
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
