/*
 * Relays full-screen events of a shown interstitial to the Callback while keeping shared state in
 * step. Showing sets AppOpenManager's interstitialShowing flag and stores the current time under
 * KEY_LAST_IMPRESSION_INTERSTITIAL_TIME in elrino_ad_pref; dismissal clears the flag, and both
 * dismissal and a failed show close the owner's loading dialog. Clicks are recorded through
 * AdUtils with the ad's unit id, and in AdManager test mode an impression shows a toast naming
 * that unit.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdManager;
import app.ads2.InterstitialShowCallback;

import app.util.AdUtils;

import app.callback.Callback;

import android.app.Activity;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager owner;
    public final Callback listener;
    public final Context context;
    public final InterstitialAd ad;

    /**
     * The listener is kept as a plain Callback, and the activity becomes the context used for
     * click records, toasts and preferences.
     */
    public FullScreenCallback(InterstitialAdManager owner, InterstitialShowCallback listener, Activity context, InterstitialAd ad) {
        super();
        this.owner = owner;
        this.listener = listener;
        this.context = context;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (listener != null) {
            listener.onAdClicked();
        }

        String id = ad.getAdUnitId();
        AdUtils.logAdClicked(context, id);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The flag is cleared before any callback runs, so a callback that reads it already sees
        // false.
        AppOpenManager.getInstance().interstitialShowing = false;
        InterstitialAdManager manager = owner;
        Callback callback = listener;
        if (callback != null) {
            // onAdClosed fires only while the owner's loaded flag is false; onAdDismissed fires
            // every time a listener exists.
            if (!manager.loaded) {
                callback.onAdClosed();
            }

            callback.onAdDismissed();
        }

        Dialog dialog = manager.loadingDialog;
        if (dialog != null) {
            // A failing dismiss is printed and swallowed so the handler still reaches its log
            // line.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.e("ElrinoAdmob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        StringBuilder sb = new StringBuilder("onAdFailedToShowFullScreenContent: ");
        sb.append(adError.getMessage());
        Log.e("ElrinoAdmob", sb.toString());
        Callback callback = listener;
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            // The failure is reported before the conditional onAdClosed, which follows the same
            // loaded rule as dismissal.
            if (!owner.loaded) {
                callback.onAdClosed();
            }
        }

        // As on dismiss, the loading dialog is closed even without a listener.
        Dialog dialog = owner.loadingDialog;
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        if (AdManager.getInstance().testMode) {
            StringBuilder sb = new StringBuilder("Show inter : ");
            sb.append(ad.getAdUnitId());
            Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
        }
        Callback callback = listener;
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("ElrinoAdmob", "onAdShowedFullScreenContent ");

        // apply() writes in the background; the stored value is milliseconds since the epoch.
        context.getSharedPreferences("elrino_ad_pref", Context.MODE_PRIVATE).edit().putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
        AppOpenManager.getInstance().interstitialShowing = true;
    }
}
