/*
 * Turns an AppLovin MAX native-ad load into an AdInfo for the caller, carrying the slot position
 * and ad unit id given at construction. Load errors are wrapped in r_2.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.firebase.messaging.r_2;

import app.model.AdInfo;

import app.nativead.NativeAdCallback;

import app.util.AdUtils;

public final class MaxNativeLoadCallback extends AdUtils {
    public final AdCallback callback;
    public final int slot;
    public final String adUnitId;

    public MaxNativeLoadCallback(NativeAdCallback adCallback, int position, String adUnitId) {
        this.callback = adCallback;
        this.slot = position;
        this.adUnitId = adUnitId;
    }


    @Override
    public final void onAdStarted() {
        this.callback.onAdStarted();
    }

    @Override
    public final void onAdLoadFailed(MaxError maxError) {
        this.callback.onAdLoadFailed(new r_2(maxError));
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // Each load builds a new AdInfo that holds both the rendered MaxNativeAdView and the
        // MaxAd, tagged adType 3.
        AdInfo info = new AdInfo();
        info.slot = this.slot;
        info.view = maxNativeAdView;
        info.maxAd = maxAd;
        info.adUnitId = this.adUnitId;
        info.adType = 3;
        this.callback.onNativeAdLoaded(info);
    }
}
