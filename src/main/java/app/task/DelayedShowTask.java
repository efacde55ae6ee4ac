package app.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.InterstitialAdManager;
import app.ads2.InterstitialShowCallback;

/**
 * The AdMob show, posted 800 ms after the loading dialog: while the app is still in the
 * foreground it shows the ad, counts the show against the unit's daily cap and lets the caller
 * go on; otherwise it closes the dialog and the caller goes on without the ad.
 */
public final class DelayedShowTask implements Runnable {
    public final InterstitialAdManager manager;
    public final Activity activity;
    public final InterstitialShowCallback showCallback;
    public final InterstitialAd interstitialAd;
    public final int kind;

    public DelayedShowTask(InterstitialAdManager manager, Activity activity, InterstitialShowCallback showCallback, InterstitialAd interstitialAd, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.showCallback = showCallback;
        this.interstitialAd = interstitialAd;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            interstitialAd.show(activity);
            SharedPreferences prefs = activity.getSharedPreferences("setting_admod.pref", 0);
            String id = interstitialAd.getAdUnitId();
            prefs.edit().putInt(id, prefs.getInt(id, 0) + 1).apply();
            showCallback.onNextAction();
        } else {
            Dialog dialog = manager.loadingDialog;
            if (dialog != null) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            showCallback.onNextAction();
        }
    }
}
