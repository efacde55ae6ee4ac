/*
 * Forwards AppLovin MAX interstitial show events from AdManager.showInterstitial to the caller's
 * AdCallback. AdManager also calls onAdClosed on it directly when it skips a MAX show.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.r_2;

import app.model.AdResult;

import app.callback.Callback;

public final class MaxInterstitialShowCallback extends Callback {
    public final AdCallback callback;
    public final AdResult adHolder;
    public final boolean reloadOnClose;

    public MaxInterstitialShowCallback(AdCallback adCallback, AdResult adHolder) {
        this.callback = adCallback;
        this.reloadOnClose = false;
        this.adHolder = adHolder;
    }


    @Override
    public final void onAdStarted() {
        this.callback.onAdStarted();
    }


    @Override
    public final void onAdClosed() {
        // A close fires onAdClosed and then onNextAction, so one call both ends the ad and lets
        // the caller go on. The reload after it needs reloadOnClose, which the constructor sets to
        // false.
        AdCallback callback = this.callback;
        callback.onAdClosed();
        callback.onNextAction();



        if (this.reloadOnClose) {
            AdResult adResult = this.adHolder;
            adResult.maxAd.loadAd();
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // A show failure reaches the caller only as onAdShowFailed, with no onNextAction.
        this.callback.onAdShowFailed(new r_2(adError));

        if (this.reloadOnClose) {
            AdResult adResult = this.adHolder;
            adResult.maxAd.loadAd();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("ElrinoAd", "Max inter onAdLoaded:");
    }

    @Override
    public final void onAdClicked() {
        this.callback.onAdClicked();
    }

    public final void notifyDismissed() {
        this.callback.onAdDismissed();
    }
}
