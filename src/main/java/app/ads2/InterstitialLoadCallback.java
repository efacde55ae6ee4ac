/*
 * Adapts AdMob interstitial load events to an AdCallback for AdManager.loadInterstitial. A loaded
 * ad is stored in the shared AdResult before the holder is passed on, and errors are wrapped in
 * r_2.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.r_2;

import app.model.AdResult;

import app.callback.Callback;

public final class InterstitialLoadCallback extends Callback {
    public final AdResult adHolder;
    public final AdCallback callback;

    public InterstitialLoadCallback(AdCallback adCallback, AdResult adHolder) {
        this.adHolder = adHolder;
        this.callback = adCallback;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdLoadFailed(new r_2(loadAdError));
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        callback.onAdShowFailed(new r_2(adError));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("ElrinoAd", "Admob onInterstitialLoad");
        AdResult adHolder = this.adHolder;
        // Stored before onAdLoaded so the caller can hand this same holder to showInterstitial.
        adHolder.setInterstitialAd(interstitialAd);
        callback.onAdLoaded(adHolder);
    }
}
