/*
 * Adapts AppLovin MAX banner events onto the shared Callback. A successful load hands on the
 * MaxAdView given at construction, not the MaxAd. A failed load reports onAdFailedToLoad with no
 * error object. Display and click map to impression and click, and the hidden, display-failure,
 * expand and collapse events do nothing.
 */
package app.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import app.callback.Callback;

/** MAX banner events to the common callback: loaded hands the view on, a failure reports no ad. */
public final class MaxBannerListener implements MaxAdViewAdListener {
    public final AppLovinHelper helper;
    public final Callback callback;
    public final MaxAdView adView;

    public MaxBannerListener(AppLovinHelper helper, Callback callback, MaxAdView adView) {
        this.helper = helper;
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Passes the view held since construction; the loaded MaxAd itself is not forwarded.
        callback.onBannerLoaded(adView);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A MaxError is not an AdMob LoadAdError, so null goes through and receivers must accept a
        // null error.
        callback.onAdFailedToLoad(null);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        callback.onAdImpression();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override
    public void onAdCollapsed(MaxAd ad) {}
}
