/*
 * AdMob counterpart of MaxNativeLoadCallback: it forwards start, completion and failure events,
 * wrapping errors in r_2, and packs a loaded NativeAd with its slot and ad unit id into a new
 * AdInfo.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.messaging.r_2;

import app.model.AdInfo;

import app.nativead.NativeAdCallback;

import app.callback.Callback;

public final class NativeLoadCallback extends Callback {
    public final AdCallback callback;
    public final int slot;
    public final String adUnitId;

    /**
     * Takes a NativeAdCallback but stores it as an AdCallback, so only AdCallback hooks are called
     * on it.
     */
    public NativeLoadCallback(NativeAdCallback adCallback, int position, String nativeId) {
        this.callback = adCallback;
        this.slot = position;
        this.adUnitId = nativeId;
    }


    @Override
    public final void onAdStarted() {
        this.callback.onAdStarted();
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.callback.onAdLoadFailed(new r_2(loadAdError));
    }


    @Override
    public final void onAdFailedToShow(AdError adError) {
        this.callback.onAdShowFailed(new r_2(adError));
    }

    @Override
    public final void onAdCompleted() {
        this.callback.onAdCompleted();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Unlike the MAX version no view is set here, only the NativeAd. adType is 3 in both.
        AdInfo info = new AdInfo();
        info.slot = this.slot;
        info.nativeAd = nativeAd;
        info.adUnitId = this.adUnitId;
        info.adType = 3;
        this.callback.onNativeAdLoaded(info);
    }
}
