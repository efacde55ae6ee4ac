/*
 * Receives the result of a medium-floor app-open load. On success it fills the manager's mediumAd
 * slot, attaches a paid-event listener and records the load time; on failure it only logs.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/** Load result of the medium app-open slot: stores the ad and its load time. */
public final class MediumAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final boolean isSplash;

    public MediumAppOpenLoadCallback(AppOpenManager manager, boolean isSplash) {
        this.manager = manager;
        this.isSplash = isSplash;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The slot keeps whatever ad it held before; nothing is cleared or retried here.
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: medium " + error.getMessage());
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Medium " + ad.getAdUnitId());
        manager.mediumAd = ad;
        ad.setOnPaidEventListener(new AdEventListener(this, ad));
        manager.mediumLoadTime = new Date().getTime();
    }
}
