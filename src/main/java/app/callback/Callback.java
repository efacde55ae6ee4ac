package app.callback;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The common ad callback (also reached as callbacks.Callback, ads.callback.Callback and
 * app.banner.CallHangupTask): every hook is a no-op, subclasses override what they need.
 */
public class Callback {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdDismissed() {}

    public void onAdImpression() {}

    public void onAdStarted() {}

    public void onAdCompleted() {}

    public void onNextAction() {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}

    public void onAdFailedToShow(AdError adError) {}

    public void onAdLoaded(InterstitialAd interstitialAd) {}

    public void onNativeAdLoaded(NativeAd nativeAd) {}

    public void onBannerLoaded(ViewGroup adView) {}
}
