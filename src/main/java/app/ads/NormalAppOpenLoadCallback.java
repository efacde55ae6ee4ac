/*
 * Receives the result of an app-open ad load for the normal slot and writes it into the shared
 * AppOpenManager. A success stores the ad, attaches its paid-event handler and records the load
 * time. Either outcome clears loadingRequested, so the manager can start another request.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Load result of the normal app-open slot: stores the ad and its load time and ends the request. */
public final class NormalAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean isSplash;

    public NormalAppOpenLoadCallback(AppOpenManager manager, boolean isSplash) {
        this.manager = manager;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: normal " + error.getMessage());
        manager.loadingRequested = false;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // The ad is stored before loadingRequested is cleared, so a reader that sees the flag down
        // also finds the new ad in normalAd.
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume " + ad.getAdUnitId());
        manager.normalAd = ad;
        ad.setOnPaidEventListener(new PaidEventHandler(this, ad, 0));
        // Wall-clock milliseconds at the moment of loading.
        manager.normalLoadTime = new Date().getTime();
        // Cleared last, after the ad, handler and time are all set.
        manager.loadingRequested = false;
    }
}
