/*
 * Shows a MAX interstitial when run and counts the show per ad unit in the "setting_applovin.pref"
 * preferences.
 */
package com.google.firebase.messaging;

import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.applovin.AppLovinHelper;

/** Delayed MAX show: shows the ad and counts the show against the unit's daily cap. */
public final class MaxDelayedShowTask implements Runnable {
    public final MaxInterstitialAd maxAd;
    public final int kind;

    public MaxDelayedShowTask(MaxInterstitialAd maxAd, int kind) {
        this.maxAd = maxAd;
        this.kind = kind;
    }

    @Override
    public void run() {
        maxAd.showAd();
        Context context = AppLovinHelper.getInstance().context;
        if (context != null) {
            android.content.SharedPreferences prefs = context.getSharedPreferences("setting_applovin.pref", 0);
            String id = maxAd.getAdUnitId();
            // The count is keyed by ad unit id, so a stored 2 becomes 3. No count is kept while
            // the helper has no context.
            prefs.edit().putInt(id, prefs.getInt(id, 0) + 1).apply();
        }
    }
}
