/*
 * Manages app-open ads for cold start and for returning to the foreground. init registers this
 * object for activity callbacks and for the process lifecycle. Activity start and resume keep
 * currentActivity up to date. Each resume also calls fetchAd, which fills up to three resume slots
 * (high floor, medium, normal) or the splash slot through the load callbacks. When the process
 * reaches ON_START, onResume checks its guards, picks the best fresh slot, shows a loading dialog
 * and then the ad. AppOpenFullScreenCallback later clears that slot and the static isAdShowing
 * flag. All state lives in the single instance from getInstance.
 */
package app.ads;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.ads2.AdManager;
import app.config.AdConfigManager;
import app.dialog.LoadingDialog;
import app.tasks.ShowAdRunnable;
import app.util.AdUtils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Lazily created by getInstance; volatile so a thread sees the fully built instance.
     */
    public static volatile AppOpenManager instance;
    public AppOpenAd normalAd = null;
    public AppOpenAd mediumAd = null;
    public AppOpenAd highFloorAd = null;
    public AppOpenAd splashAd = null;
    /**
     * Millisecond timestamps set by the load callbacks; 0 means never loaded, and isLoadTimeValid
     * rejects it.
     */
    public long normalLoadTime = 0;
    public long mediumLoadTime = 0;
    public long highFloorLoadTime = 0;
    public long splashLoadTime = 0;
    /**
     * Static and shared across instances; true from onAdShowedFullScreenContent until dismissal or
     * failure, and blocks both loading and showing.
     */
    public static boolean isAdShowing = false;
    public Activity currentActivity;
    public boolean initialized = false;
    public Application application;
    /** Ad unit ids of the resume slots and of the splash slot. */
    public String adUnitIdHighFloor;
    public String adUnitIdMedium;
    public String adUnitId;
    public String splashAdUnitId;
    /**
     * Guards checked by onResume in order; resumeAdDisabled skips only the next resume and is then
     * reset.
     */
    public boolean resumeEnabled = true;
    public boolean interstitialShowing = false;
    public boolean resumeAdDisabled = false;
    /**
     * Set when fetchAd issues a request; while set, and while normalAd is filled, no new load
     * starts.
     */
    public boolean loadingRequested = false;
    public LoadingDialog loadingDialog = null;
    /**
     * Activity classes, compared by class name, on which onResume shows no ad.
     */
    public final ArrayList disabledActivities;

    public AppOpenManager() {
        disabledActivities = new ArrayList<>();
    }

    public static void showTestAdNotification(Activity activity, boolean isSplash, String adType) {
        // For splash the text is just the prefix; for resume the ad type is appended after it.
        String title = isSplash ? "Splash Ads: " : "AppResume Ads: " + adType;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, "warning_ads");
        builder.setContentTitle("Found test ad id");
        builder.setContentText(title);
        builder.setSmallIcon(R.drawable.ic_warning);
        Notification notification = builder.build();
        NotificationManagerCompat sender = NotificationManagerCompat.from(activity);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Notification channels exist only from API 26, so the channel is created there before
        // notifying.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("warning_ads", "Warning ads", NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= 26) {
                sender.createNotificationChannel(channel);
            }
        }
        // Id 0 for splash and 1 for resume, so a new warning replaces the earlier one of the same
        // kind.
        sender.notify(isSplash ? 0 : 1, notification);
    }

    /**
     * Starts resume ads: keeps the application, the resume ad unit id, and registers for activity
     * callbacks and the process-wide start.
     */
    public final void init(Application application, String adUnitId) {
        this.application = application;
        this.adUnitId = adUnitId;
        // onResume logs and returns until this is true, so init must run before resume ads can
        // appear.
        this.initialized = true;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final Context context() {
        // Prefers the visible activity and falls back to the application, so loads and logs have a
        // context even between activities.
        return currentActivity != null ? currentActivity : application;
    }

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public static void showOnActivity(AppOpenManager appOpenManager, Activity activity, AppOpenAd appOpenAd) {
        // Acts only in test mode and with both an activity and an ad; the work is posted to the UI
        // thread.
        if (AdManager.getInstance().testMode && appOpenAd != null && activity != null) {
            activity.runOnUiThread(new ShowAdRunnable(9, activity, appOpenAd));
        }
    }

    // Loaded ads expire after four hours.
    public static boolean isLoadTimeValid(long loadTime) {
        // Example: an ad loaded 3 hours ago gives 10,800,000 < 14,400,000, so it is valid; at 5
        // hours it is not. A load time of 0 is far older than that, so an empty slot fails too.
        return new Date().getTime() - loadTime < 14400000L;
    }

    public final void dismissLoadingDialog() {
        Dialog dialog = loadingDialog;
        // dismiss can throw once the dialog's window is gone; the exception is caught and printed
        // so callers continue.
        if (dialog != null && dialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final void fetchAd(boolean isSplash) {
        Log.d("AppOpenManager", "fetchAd: isSplash = " + isSplash);
        // Nothing is loaded when all three slots are filled and fresh. With isSplash all three
        // checks read splashAd, so this reduces to a fresh splash ad.
        if (isHighFloorAdAvailable(isSplash) && isNormalAdAvailable(isSplash) && isMediumAdAvailable(isSplash)) {
            return;
        }
        if (!isAdShowing) {
            AppOpenLoadCallback highFloorCallback = new AppOpenLoadCallback(this, isSplash);
            MediumAppOpenLoadCallback mediumCallback = new MediumAppOpenLoadCallback(this, isSplash);
            NormalAppOpenLoadCallback normalCallback = new NormalAppOpenLoadCallback(this, isSplash);
            AdRequest request = new AdRequest.Builder().build();
            // A load starts only when no ad is on screen, normalAd is empty and no request is
            // pending; otherwise only the test-id check below runs.
            if (this.normalAd == null && !this.loadingRequested) {
                this.loadingRequested = true;
                Context context = context();
                String id = isSplash ? this.splashAdUnitId : this.adUnitId;
                AdUtils.logAdRequest(context, 5, id);
                // Splash uses the high-floor callback with isSplash set, which stores the result
                // in splashAd instead of highFloorAd.
                if (isSplash) {
                    AppOpenAd.load(context, id, request, highFloorCallback);
                } else {
                    // High-floor and medium units load only when their ids are set; the normal
                    // unit, adUnitId, is always requested on this path.
                    if (this.adUnitIdHighFloor != null) {
                        AppOpenAd.load(context, this.adUnitIdHighFloor, request, highFloorCallback);
                    }
                    if (this.adUnitIdMedium != null) {
                        AppOpenAd.load(context, this.adUnitIdMedium, request, mediumCallback);
                    }
                    AppOpenAd.load(context, id, request, normalCallback);
                }
            }
        }
        Activity activity = this.currentActivity;
        if (activity != null) {
            AdConfigManager.getInstance().getClass();
            // Compares adUnitId, even on the splash path, with the bundled test id list and posts
            // a warning notification on a match.
            if (Arrays.asList(activity.getResources().getStringArray(R.array.test_ids)).contains(this.adUnitId)) {
                showTestAdNotification(activity, isSplash, this.adUnitId);
            }
        }
    }

    public final boolean isHighFloorAdAvailable(boolean isSplash) {
        // Each check requires a non-null slot and a load time under four hours old; with isSplash
        // set, the three checks all test splashAd.
        long loadTime = isSplash ? this.splashLoadTime : this.highFloorLoadTime;
        boolean valid = isLoadTimeValid(loadTime);
        Log.d("AppOpenManager", "isAdAvailable: " + valid);
        return (isSplash ? this.splashAd != null : this.highFloorAd != null) && valid;
    }

    public final boolean isMediumAdAvailable(boolean isSplash) {
        long loadTime = isSplash ? this.splashLoadTime : this.mediumLoadTime;
        boolean valid = isLoadTimeValid(loadTime);
        Log.d("AppOpenManager", "isAdAvailable: " + valid);
        return (isSplash ? this.splashAd != null : this.mediumAd != null) && valid;
    }

    public final boolean isNormalAdAvailable(boolean isSplash) {
        long loadTime = isSplash ? this.splashLoadTime : this.normalLoadTime;
        boolean valid = isLoadTimeValid(loadTime);
        Log.d("AppOpenManager", "isAdAvailable: " + valid);
        return (isSplash ? this.splashAd != null : this.normalAd != null) && valid;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * currentActivity is cleared only when it is the activity destroyed.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != this.currentActivity) {
            return;
        }
        this.currentActivity = null;
        Log.d("AppOpenManager", "onActivityDestroyed: null");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // currentActivity is updated on both start and resume; onResume and the full-screen
        // callbacks read it.
        this.currentActivity = activity;
        Log.d("AppOpenManager", "onActivityResumed: " + this.currentActivity);
        // The ad SDK's own AdActivity is skipped, so displaying an ad does not start another
        // fetch.
        if (!activity.getClass().getName().equals(AdActivity.class.getName())) {
            Log.d("AppOpenManager", "onActivityResumed 1: with " + activity.getClass().getName());
            fetchAd(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
        Log.d("AppOpenManager", "onActivityStarted: " + this.currentActivity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d("AppOpenManager", "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        boolean flag;
        // Runs on the process ON_START. Each guard below logs and returns without showing, so only
        // the final branch can display an ad.
        boolean resumeEnabled = this.resumeEnabled;
        if (!this.initialized) {
            Log.d("AppOpenManager", "onResume: app not initialized");
        } else if (this.currentActivity == null) {
            Log.d("AppOpenManager", "onResume: currentActivity is null");
        } else if (!resumeEnabled) {
            Log.d("AppOpenManager", "onResume: app resume is disabled");
        } else if (this.interstitialShowing) {
            Log.d("AppOpenManager", "onResume: interstitial is showing");
        } else if (this.resumeAdDisabled) {
            Log.d("AppOpenManager", "onResume:ad resume disable ad by action");
            // The disable is one-shot: it blocks this return to the foreground and is then
            // consumed.
            this.resumeAdDisabled = false;
        } else {
            // Linear scan by class name; flag ends true only on a match and is false again for the
            // checks further down.
            Iterator it = this.disabledActivities.iterator();
            while (true) {
                flag = false;
                if (!it.hasNext()) {
                    break;
                }
                if (((Class) it.next()).getName().equals(this.currentActivity.getClass().getName())) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                Log.d("AppOpenManager", "onStart: activity is disabled");
            } else {
                Log.d("AppOpenManager", "onStart: show resume ads :" + this.currentActivity.getClass().getName());
                Activity activity = this.currentActivity;
                if (activity != null) {
                    AdConfigManager.getInstance().getClass();
                    Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
                    Log.d("AppOpenManager", "showAdIfAvailable: " + lifecycle.getCurrentState());
                    Log.d("AppOpenManager", "showAd isSplash: false");
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        // Only the highest-priority filled slot is checked for freshness. Example:
                        // highFloorAd filled but 5 hours old gives false even if normalAd is
                        // fresh, so the branch below fetches instead of showing.
                        boolean available = !isAdShowing && (this.highFloorAd != null ? isHighFloorAdAvailable(false) : this.mediumAd != null ? isMediumAdAvailable(false) : isNormalAdAvailable(false));
                        if (available) {
                            Log.d("AppOpenManager", "Will show ad isSplash:false");
                            if ((this.normalAd != null || this.mediumAd != null || this.highFloorAd != null) && activity != null) {
                                AdConfigManager.getInstance().getClass();
                                // flag was left false by the scan, so this second state check is
                                // what enables showing.
                                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                                    flag = true;
                                }
                                if (flag) {
                                    showDialog: {
                                        LoadingDialog dialog;
                                        try {
                                            // Any earlier dialog is closed before a new one is
                                            // created. If creation throws, the code breaks out of
                                            // the block and still shows the ad. If show() throws,
                                            // the method returns and no ad is shown.
                                            dismissLoadingDialog();
                                            dialog = new LoadingDialog(activity, 1);
                                            this.loadingDialog = dialog;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            break showDialog;
                                        }
                                        try {
                                            dialog.show();
                                        } catch (Exception e) {
                                            return;
                                        }
                                    }
                                    // Slots are tried in priority order: high floor, medium,
                                    // normal. The kind passed to the callback (0, 1, 2) tells it
                                    // which slot to clear.
                                    AppOpenAd appOpenAd = this.highFloorAd;
                                    if (appOpenAd != null) {
                                        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, 0));
                                        this.highFloorAd.show(activity);
                                        return;
                                    }
                                    AppOpenAd appOpenAd2 = this.mediumAd;
                                    if (appOpenAd2 != null) {
                                        appOpenAd2.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, 1));
                                        this.mediumAd.show(activity);
                                        return;
                                    }
                                    AppOpenAd appOpenAd3 = this.normalAd;
                                    if (appOpenAd3 != null) {
                                        appOpenAd3.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, 2));
                                        this.normalAd.show(activity);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        Log.d("AppOpenManager", "Ad is not ready");
                        // A stale or empty slot starts a resume load so the next foregrounding may
                        // find an ad ready.
                        fetchAd(false);
                        return;
                    }
                    Log.d("AppOpenManager", "showAdIfAvailable: return");
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.d("AppOpenManager", "onStop: app stop");
    }
}
