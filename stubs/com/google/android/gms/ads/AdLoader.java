// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads): only the members this app calls.
// loadAd answers "no fill" (AdListener.onAdFailedToLoad on the main looper) unless a test called
// MobileAds.fillForTest; then the native listener receives a test NativeAd.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and a filled load always delivers the same canned native ad, whereas
     * the Google Mobile Ads SDK serves ads chosen for the request.
     */
    public void loadAd(AdRequest request) {
        final boolean fill = MobileAds.fills(adUnitId);
        MobileAds.postMain(() -> {
            if (fill) {
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new TestNativeAd());
                if (adListener != null) adListener.onAdLoaded();
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(MobileAds.Internal.noFill());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener);
        }
    }

    static final class TestNativeAd extends NativeAd {
        private OnPaidEventListener paidListener;

        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public String getBody() {
            return "Test ad body";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return new ResponseInfo("TestAdapter");
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            paidListener = listener;
        }

        /**
         * Does nothing, while the Google Mobile Ads SDK releases the ad's resources here.
         */
        @Override
        public void destroy() {
        }
    }
}
