package app.model;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The loaded-interstitial holder (one class for every AdResult name): the AdMob ad, or the MAX ad
 * with adType 3.
 */
public class AdResult {
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxAd;
    public int adType;

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public boolean isAvailable() {
        return interstitialAd != null || (maxAd != null && maxAd.isReady());
    }
}
