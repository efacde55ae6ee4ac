/*
 * Forwards AdMob interstitial show events from AdManager.showInterstitial to the caller's
 * AdCallback. After a close or a failed show it either reloads the same ad unit through
 * ReloadCallback or clears the holder's ad, depending on reloadOnClose, which the constructor sets
 * to false. notifyDismissed lets AdManager raise onAdDismissed before the loading dialog appears.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.firebase.messaging.r_2;

import app.ads.InterstitialAdManager;

import android.app.Activity;

import app.model.AdResult;

import app.callback.Callback;

public final class InterstitialShowCallback extends Callback {
    public final AdCallback callback;
    public final Context context;
    public final AdResult adHolder;
    public final boolean reloadOnClose;

    public InterstitialShowCallback(Activity context, AdCallback adCallback, AdResult adHolder) {
        this.callback = adCallback;
        this.reloadOnClose = false;
        this.context = context;
        this.adHolder = adHolder;
    }

    @Override
    public final void onAdStarted() {
        this.callback.onAdStarted();
    }

    @Override
    public final void onAdClosed() {
        Log.d("ElrinoAd", "onAdClosed: ");
        this.callback.onAdClosed();
        boolean reload = this.reloadOnClose;
        AdResult adResult = this.adHolder;

        if (reload) {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            Context ctx = this.context;
            // The unit id is read from the ad still in the holder, so the holder must not be
            // cleared before this line.
            String adUnit = adResult.interstitialAd.getAdUnitId();
            // Mode 0 marks a reload after a close, and on load failure ReloadCallback also empties
            // the holder.
            ReloadCallback reloadCallback = new ReloadCallback(this, 0);

            manager.getClass();

            InterstitialAdManager.loadInterstitial(ctx, adUnit, reloadCallback);
        } else {
            adResult.setInterstitialAd(null);
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Log.d("ElrinoAd", "onAdFailedToShow: ");
        this.callback.onAdShowFailed(new r_2(adError));

        boolean reload = this.reloadOnClose;
        AdResult adResult = this.adHolder;
        if (reload) {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            Context ctx = this.context;
            String adUnit = adResult.interstitialAd.getAdUnitId();
            // Mode 1 marks a reload after a failed show.
            ReloadCallback reloadCallback = new ReloadCallback(this, 1);

            manager.getClass();

            InterstitialAdManager.loadInterstitial(ctx, adUnit, reloadCallback);
        } else {
            adResult.setInterstitialAd(null);
        }
    }

    @Override
    public final void onAdClicked() {
        this.callback.onAdClicked();
    }

    @Override
    public final void onAdImpression() {
        this.callback.onAdImpression();
    }

    @Override
    public final void onAdCompleted() {
        this.callback.onAdCompleted();
    }

    @Override
    public final void onNextAction() {
        Log.d("ElrinoAd", "onNextAction: ");
        this.callback.onNextAction();
    }

    public final void notifyDismissed() {
        this.callback.onAdDismissed();
    }
}
