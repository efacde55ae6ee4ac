/*
 * Turns a MAX interstitial load outcome into AdCallback calls. On success it wraps the listener's
 * own MaxInterstitialAd in a new AdResult; on failure it wraps the MaxError in r_2. Display, hide
 * and click events are left to another listener.
 */
package app.maxload;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.messaging.r_2;

import app.ads2.AdCallback;
import app.applovin.AppLovinHelper;
import app.model.AdResult;

/** MAX interstitial load result to the AdCallback: a holder with the loaded ad, or the error. */
public final class MaxLoadListener implements MaxAdListener {
    public final AppLovinHelper helper;
    public final AdCallback callback;
    public final MaxInterstitialAd maxAd;
    public final Context context;

    public MaxLoadListener(AppLovinHelper helper, AdCallback callback, MaxInterstitialAd maxAd, Context context) {
        this.helper = helper;
        this.callback = callback;
        this.maxAd = maxAd;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdResult holder = new AdResult();
        // Stores the ad held by this listener, not the MaxAd argument; AdResult.isAvailable later
        // checks this object's isReady.
        holder.maxAd = maxAd;
        // adType 3 marks the holder as carrying a MAX ad.
        holder.adType = 3;
        callback.onAdLoaded(holder);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        callback.onAdLoadFailed(new r_2(error));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
