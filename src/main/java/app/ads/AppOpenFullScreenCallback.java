/*
 * Reacts to full-screen events of a resume app-open ad shown by AppOpenManager.onResume. The kind
 * picks which of the manager's three ad slots the events apply to. Showing clears that slot and
 * sets the shared static isAdShowing flag. Dismissal or a failed show clears the flag and the slot
 * again, and closes the loading dialog that onResume opened. A failed show also starts a fresh
 * resume load through fetchAd(false). Click and impression handling is the same for every kind.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.util.AdUtils;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    /**
     * 0 selects highFloorAd, 1 selects mediumAd, and any other value selects normalAd, matching
     * the 0, 1 and 2 that onResume passes for the slot it shows.
     */
    public final int kind;
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onAdClicked() {
        // The three cases are identical; a click is logged only while the manager tracks a current
        // activity, because logClick is handed that activity.
        switch (kind) {
            case 0:
                {
                    super.onAdClicked();
                    Activity activity = manager.currentActivity;
                    if (activity != null) {
                        AdUtils.logClick(activity, null);
                    }
                    return;
                }
            case 1:
                {
                    super.onAdClicked();
                    Activity activity = manager.currentActivity;
                    if (activity != null) {
                        AdUtils.logClick(activity, null);
                    }
                    return;
                }
            default:
                {
                    super.onAdClicked();
                    Activity activity = manager.currentActivity;
                    if (activity != null) {
                        AdUtils.logClick(activity, null);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dismissal ends the ad's life: the slot is emptied so the next availability check reports
        // nothing, and the loading dialog shown before the ad is closed.
        switch (kind) {
            case 0:
                {
                    AppOpenManager manager = this.manager;
                    manager.highFloorAd = null;
                    // getClass() is called only for its effect of throwing NullPointerException
                    // when manager is null.
                    manager.getClass();
                    // isAdShowing is static, so this clears the flag for every manager; fetchAd
                    // and onResume skip work while it is true.
                    AppOpenManager.isAdShowing = false;
                    manager.dismissLoadingDialog();
                    return;
                }
            case 1:
                {
                    AppOpenManager manager = this.manager;
                    manager.mediumAd = null;
                    manager.getClass();
                    AppOpenManager.isAdShowing = false;
                    manager.dismissLoadingDialog();
                    return;
                }
            default:
                {
                    AppOpenManager manager = this.manager;
                    manager.normalAd = null;
                    manager.getClass();
                    AppOpenManager.isAdShowing = false;
                    manager.dismissLoadingDialog();
                    return;
                }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Each case closes the dialog, empties its own slot, resets the showing flag and requests
        // a new resume load, so a later foregrounding can try again.
        switch (kind) {
            case 0:
                {
                    Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
                    AppOpenManager manager = this.manager;
                    manager.getClass();
                    Activity activity = manager.currentActivity;
                    // The dialog is only touched while its activity is alive; dismiss exceptions
                    // are caught so the cleanup after this block still runs.
                    if (activity != null && !activity.isDestroyed()) {
                        Dialog dialog = manager.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                            try {
                                manager.loadingDialog.dismiss();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    manager.highFloorAd = null;
                    AppOpenManager.isAdShowing = false;
                    // false means the resume path: high-floor, medium and normal units are
                    // requested, not the splash unit.
                    manager.fetchAd(false);
                    return;
                }
            case 1:
                {
                    Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
                    AppOpenManager manager = this.manager;
                    manager.getClass();
                    Activity activity = manager.currentActivity;
                    if (activity != null && !activity.isDestroyed()) {
                        Dialog dialog = manager.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                            try {
                                manager.loadingDialog.dismiss();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    manager.mediumAd = null;
                    AppOpenManager.isAdShowing = false;
                    manager.fetchAd(false);
                    return;
                }
            default:
                {
                    Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
                    AppOpenManager manager = this.manager;
                    manager.getClass();
                    Activity activity = manager.currentActivity;
                    if (activity != null && !activity.isDestroyed()) {
                        Dialog dialog = manager.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                            try {
                                manager.loadingDialog.dismiss();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    manager.normalAd = null;
                    AppOpenManager.isAdShowing = false;
                    manager.fetchAd(false);
                    return;
                }
        }
    }

    @Override
    public final void onAdImpression() {
        // Apart from the superclass call, every case does nothing; the null check has no effect on
        // the result.
        switch (kind) {
            case 0:
                {
                    super.onAdImpression();
                    AppOpenManager manager = this.manager;
                    if (manager.currentActivity != null) {
                        manager.getClass();
                    }
                    return;
                }
            case 1:
                {
                    super.onAdImpression();
                    AppOpenManager manager = this.manager;
                    if (manager.currentActivity != null) {
                        manager.getClass();
                    }
                    return;
                }
            default:
                {
                    super.onAdImpression();
                    AppOpenManager manager = this.manager;
                    if (manager.currentActivity != null) {
                        manager.getClass();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // On show, the slot's ad is handed to showOnActivity, the shared flag is raised, and the
        // slot is emptied so the same ad object is not shown twice.
        switch (kind) {
            case 0:
                {
                    AppOpenManager manager = this.manager;
                    // This must read the slot before it is cleared below; after clearing it,
                    // showOnActivity would receive null and post nothing.
                    AppOpenManager.showOnActivity(manager, manager.currentActivity, manager.highFloorAd);
                    manager.getClass();
                    // Set to true here and reset only by the dismiss or failure callbacks, so
                    // fetchAd loads nothing while the ad is on screen.
                    AppOpenManager.isAdShowing = true;
                    manager.highFloorAd = null;
                    Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                    return;
                }
            case 1:
                {
                    AppOpenManager manager = this.manager;
                    AppOpenManager.showOnActivity(manager, manager.currentActivity, manager.mediumAd);
                    manager.getClass();
                    AppOpenManager.isAdShowing = true;
                    manager.mediumAd = null;
                    Log.d("AppOpenManager", "onAdShowedFullScreenContent: Medium");
                    return;
                }
            default:
                {
                    AppOpenManager manager = this.manager;
                    AppOpenManager.showOnActivity(manager, manager.currentActivity, manager.normalAd);
                    manager.getClass();
                    AppOpenManager.isAdShowing = true;
                    manager.normalAd = null;
                    Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                    return;
                }
        }
    }
}
