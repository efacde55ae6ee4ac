/*
 * Forwards MAX interstitial show events to a MaxInterstitialShowCallback and dismisses the
 * helper's dialog, if there is one, when the ad goes away. Load events are ignored here. A hide or
 * a failed display dismisses the dialog before telling the callback.
 */
package app.maxshow;

import android.app.Activity;
import android.app.Dialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;

import app.ads2.MaxInterstitialShowCallback;
import app.applovin.AppLovinHelper;

/** MAX interstitial show events: displayed starts, hidden closes the dialog and the ad, a failed display is reported. */
public final class MaxShowListener implements MaxAdListener {
    public final AppLovinHelper helper;
    public final Activity activity;
    public final MaxInterstitialShowCallback callback;
    public final MaxInterstitialAd maxAd;

    public MaxShowListener(AppLovinHelper helper, Activity activity, MaxInterstitialShowCallback callback, MaxInterstitialAd maxAd) {
        this.helper = helper;
        this.activity = activity;
        this.callback = callback;
        this.maxAd = maxAd;
    }

    /**
     * A dismiss error is printed and swallowed, so the callbacks that follow it still run.
     */
    private void dismissDialog() {
        Dialog dialog = helper.dialog;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        callback.onAdStarted();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        dismissDialog();
        callback.onAdClosed();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        dismissDialog();
        // The MAX code and message become an AdMob AdError with the "applovin" domain. onAdClosed
        // then follows, so a failed show ends with the same close call as a hidden ad.
        callback.onAdFailedToShow(new AdError(error.getCode(), error.getMessage(), "applovin"));
        callback.onAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}
}
