// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads): only the members this app calls.
// load answers "no fill" (onAdFailedToLoad on the main looper) unless a test called MobileAds.fillForTest;
// show of a filled ad runs the full-screen callbacks: shown, impression, paid event, dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
    /**
     * Context and request are ignored here; the Mobile Ads SDK sends the request to its ad
     * servers.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final boolean fill = MobileAds.Internal.fills(adUnitId);
        MobileAds.Internal.post(() -> {
            if (fill) callback.onAdLoaded(new Filled(adUnitId));
            else callback.onAdFailedToLoad(MobileAds.Internal.noFill());
        });
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(Activity activity);

    static final class Filled extends InterstitialAd {
        private final String adUnitId;
        private OnPaidEventListener paidListener;
        private FullScreenContentCallback callback;

        Filled(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return new ResponseInfo("TestAdapter");
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            paidListener = listener;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void show(Activity activity) {
            final FullScreenContentCallback cb = callback;
            final OnPaidEventListener paid = paidListener;
            // The activity is ignored and nothing is drawn; the SDK shows a full-screen ad and
            // reports dismissal only when the user closes it.
            MobileAds.Internal.post(() -> {
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                // The paid value is fixed, unlike the SDK's per-impression earnings.
                if (paid != null) paid.onPaidEvent(new AdValue(1, "USD", 1000L));
                if (cb != null) cb.onAdDismissedFullScreenContent();
            });
        }
    }
}
