/*
 * Receives app-open load results for the high-floor resume unit or, when isSplash is set, for the
 * splash unit. A success stores the ad in the matching manager slot and stamps its load time for
 * the four-hour freshness check. A failure is only logged.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.dispatch.AdPaidEventListener;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    /**
     * Chosen by fetchAd, which passes this callback for both the splash load and the high-floor
     * resume load.
     */
    public final boolean isSplash;

    public AppOpenLoadCallback(AppOpenManager manager, boolean isSplash) {
        this.manager = manager;
        this.isSplash = isSplash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        manager.getClass();
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + isSplash + " message " + error.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAd ad = appOpenAd;
        AppOpenManager manager = this.manager;
        manager.getClass();
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume High Floor " + ad.getAdUnitId());
        // Resume path: the ad fills highFloorAd, gets a paid-event listener, and its timestamp
        // feeds isHighFloorAdAvailable.
        if (!isSplash) {
            manager.highFloorAd = ad;
            ad.setOnPaidEventListener(new AdPaidEventListener(this, ad));
            manager.highFloorLoadTime = new Date().getTime();
        }
        // Splash path: only here is loadingRequested cleared, which lets fetchAd start another
        // request once normalAd is still null.
        if (isSplash) {
            manager.splashAd = ad;
            manager.splashLoadTime = new Date().getTime();
            manager.loadingRequested = false;
        }
    }
}
