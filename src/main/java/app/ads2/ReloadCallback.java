/*
 * Receives the result of the interstitial reload that InterstitialShowCallback starts after a
 * close (mode 0) or a failed show (mode 1). It reports through the parent's callback and stores
 * results in the parent's holder. Both modes put a reloaded ad into the parent's AdResult and pass
 * that holder to onAdLoaded, and both wrap errors in r_2. They differ only on load failure, where
 * mode 0 also empties the holder.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.r_2;

import app.callback.Callback;

public final class ReloadCallback extends Callback {
    public final int mode;
    public final InterstitialShowCallback parent;

    public ReloadCallback(InterstitialShowCallback parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Mode 0 clears the holder first so it no longer carries the closed ad. Any other mode
        // leaves the holder as it was.
        switch (mode) {
            case 0:
                InterstitialShowCallback parent = this.parent;
                parent.adHolder.setInterstitialAd(null);
                parent.callback.onAdLoadFailed(new r_2(loadAdError));
                return;
            default:
                this.parent.callback.onAdLoadFailed(new r_2(loadAdError));
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        switch (mode) {
            case 0:
                this.parent.callback.onAdShowFailed(new r_2(adError));
                return;
            default:
                this.parent.callback.onAdShowFailed(new r_2(adError));
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // A successful reload refills the same holder, so the caller can show it again without a
        // new load.
        switch (mode) {
            case 0: {
                Log.d("ElrinoAd", "Admob shouldReloadAds success");
                InterstitialShowCallback parent = this.parent;
                parent.adHolder.setInterstitialAd(interstitialAd);
                parent.callback.onAdLoaded(parent.adHolder);
                return;
            }
            default: {
                Log.d("ElrinoAd", "Admob shouldReloadAds success");
                InterstitialShowCallback parent = this.parent;
                parent.adHolder.setInterstitialAd(interstitialAd);
                parent.callback.onAdLoaded(parent.adHolder);
                return;
            }
        }
    }
}
