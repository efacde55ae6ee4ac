/*
 * Receives the outcome of one interstitial load: a failure is logged and forwarded, and a loaded
 * ad is recorded through AdUtils, handed to the callback and then given a paid-event listener
 * bound to the context.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.wrapper.AdPaidEventListener;

import app.util.AdUtils;

import app.callback.Callback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Context context;
    public final String adUnitId;
    public final Callback listener;

    public InterstitialLoadCallback(Context context, String adUnitId, Callback listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ElrinoAdmob", loadAdError.getMessage());
        // The callback is optional; without it failures are only logged.
        if (listener != null) {
            listener.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AdUtils.logAdLoaded(context, adUnitId, 2, interstitialAd.getResponseInfo());
        if (listener != null) {
            listener.onAdLoaded(interstitialAd);
        }

        // Attached after the callback runs, so the callback sees the ad before its paid-event
        // listener is set.
        interstitialAd.setOnPaidEventListener(new AdPaidEventListener(15, context, interstitialAd));
        Log.i("ElrinoAdmob", "InterstitialAds onAdLoaded");
    }
}
