// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads): only the members this app calls.
// Loads answer "no fill" (onAdFailedToLoad on the main looper) unless a test called MobileAds.fillForTest.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * There is no check that the ad size and unit id are set, where the Google Mobile Ads SDK
     * throws IllegalStateException, and the request is ignored.
     */
    public void loadAd(AdRequest request) {
        final boolean fill = MobileAds.fills(adUnitId);
        MobileAds.postMain(() -> {
            if (destroyed || adListener == null) return;
            if (fill) {
                responseInfo = new ResponseInfo("TestAdapter");
                adListener.onAdLoaded();
                adListener.onAdImpression();
                if (paidListener != null) paidListener.onPaidEvent(new AdValue(1, "USD", 1000L));
            } else {
                adListener.onAdFailedToLoad(MobileAds.Internal.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
