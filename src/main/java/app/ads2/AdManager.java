/*
 * Singleton front end that starts the ad SDK, loads interstitials and banners, and shows
 * interstitials, using Google Mobile Ads when config.adNetwork is 0 and AppLovin MAX when it is 1.
 * initAds reads the application and config fields, so both must be set before it runs. A load
 * fills a new AdResult through a network-specific callback, and showInterstitial then takes that
 * holder. Before a show it checks a time interval, resets the per-unit counters once a day, caps
 * each unit at 100 shows, and puts up a loading dialog before posting a delayed show task. For
 * networks 0 and 1, a skipped show still reaches the caller's onNextAction, either directly or
 * through the MAX wrapper's onAdClosed.
 */
package app.ads2;

import app.config.AdConfig;

import app.callback.Callback;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import android.content.BroadcastReceiver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R;
import com.google.firebase.messaging.MaxDelayedShowTask;
import com.vungle.ads.VunglePrivacySettings;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import app.maxshow.MaxShowListener;

import app.ads.AdEventListener;
import app.ads.AdListenerImpl;
import app.ads.AdapterStatusLogger;
import app.ads.FullScreenCallback;
import app.ads.InterstitialAdManager;
import app.ads.ResultSwitchMap;

import app.interstitial.InterstitialCallback;

import app.task.DelayedShowTask;

import app.config.AdConfigManager;

import app.maxload.MaxLoadListener;


import app.model.AdResult;

import app.applovin.AppLovinHelper;
import app.applovin.MaxBannerListener;

import app.revenue.RevenueListener;

import app.util.AdUtils;

import app.dialog.LoadingDialog;

import app.adsize.AdSizeType;

public final class AdManager {
    /**
     * Created lazily by the synchronized getInstance. It is volatile so other threads see the
     * published reference.
     */
    public static volatile AdManager instance;
    public final StringBuilder logBuilder;
    public Application application;
    /**
     * Read by initAds on the MAX path, where true opens the mediation debugger and turns on
     * verbose SDK logging. It starts as FALSE and is unboxed there, so it must stay non-null.
     */
    public Boolean debugMode;
    public Boolean testMode;
    /**
     * Must be set before use: adNetwork picks the SDK path, intervalInterstitialAd is in seconds,
     * and testDeviceIds goes to the AdMob request configuration.
     */
    public AdConfig config;
    public BroadcastReceiver facebookHelper;
    /**
     * Makes initAds run only once: the first getAndSet(true) wins and every later call returns at
     * once.
     */
    public final AtomicBoolean initStarted;



    public AdManager() {
        Boolean falseFlag = Boolean.FALSE;
        this.logBuilder = new StringBuilder("");
        this.debugMode = falseFlag;
        this.testMode = falseFlag;
        this.initStarted = new AtomicBoolean(false);
    }
    /** Test mode (five taps on the splash): the ad code shows its toasts. */
    public boolean isShowIxveRo() {
        return testMode;
    }

    public StringBuilder getEventLog() {
        return logBuilder;
    }

    /**
     * Synchronized, so two threads racing on the first call still end up sharing one instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }



    /**
     * Shows the interstitial in adHolder or tells the caller to move on. The checks run in this
     * order: interval since the last impression, holder availability, network, daily counter
     * reset, ad presence, per-unit cap, then foreground state. Call it on the UI thread, because
     * it shows a dialog and creates a Handler with no arguments, which binds to the calling
     * thread's looper.
     */
    public final void showInterstitial(Activity activity, AdCallback callback, AdResult adHolder) {
        SharedPreferences prefs = activity.getSharedPreferences("elrino_ad_pref", 0);
        // A missing timestamp reads as 0, so the first show is never held back by the interval.
        long last = prefs.getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0L);
        // Example: with an interval of 30 and a last impression 20 s ago, 20000 < 30000, so the
        // show is skipped and onNextAction fires. Nothing in this method writes that timestamp.
        if (System.currentTimeMillis() - last < getInstance().config.intervalInterstitialAd * 1000L) {
            Log.i("ElrinoAd", "forceShowInterstitial: ignore by interval impression interstitial time");
            callback.onNextAction();
        } else if (adHolder != null && adHolder.isAvailable()) {
            // 0 takes the AdMob branch below and 1 the MAX branch. Any other value falls through
            // without calling the callback.
            int c = config.adNetwork;
            // RESUMED is the highest lifecycle state, so the compareTo checks below pass only
            // while the process is resumed.
            Lifecycle.State minState = Lifecycle.State.RESUMED;
            if (c != 0) {
                if (c == 1) {
                    AppLovinHelper helper = AppLovinHelper.getInstance();
                    MaxInterstitialAd maxAd = adHolder.maxAd;
                    // The wrapper's onAdClosed calls both onAdClosed and onNextAction on the
                    // caller, so the MAX skips below still let the caller continue.
                    MaxInterstitialShowCallback maxShowCallback = new MaxInterstitialShowCallback(callback, adHolder);
                    // Set to 3 so that the increment below gives 4, which meets the >= 3 test and
                    // takes the show branch.
                    helper.showCount = 3;
                    // per-unit show counters are cleared once a day
                    if (!activity.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
                        activity.getSharedPreferences("setting_applovin.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                        activity.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply();
                    } else {
                        // A missing stamp defaults to now, which gives a difference of 0 and no
                        // reset. Example: a stamp 25 h old gives 90,000,000 ms >= 86,400,000, so
                        // the file is cleared and restamped.
                        long firstTime = activity.getSharedPreferences("setting_applovin.pref", 0).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                        if (System.currentTimeMillis() - firstTime >= 86400000L) {
                            // apply() updates the in-memory values at once and in call order, so
                            // the clear drops every per-unit count and the old stamp before the
                            // new stamp is written.
                            activity.getSharedPreferences("setting_applovin.pref", 0).edit().clear().apply();
                            activity.getSharedPreferences("setting_applovin.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                        }
                    }
                    AdConfigManager.getInstance().getClass();
                    // A missing or not-ready MAX ad is reported as closed, which also sends the
                    // caller to onNextAction.
                    if (maxAd == null || !maxAd.isReady()) {
                        maxShowCallback.onAdClosed();
                    } else {
                        // Listeners are attached before anything is shown, so events from this
                        // display reach MaxShowListener and the wrapper.
                        maxAd.setRevenueListener(new RevenueListener(activity, 3));
                        maxAd.setListener(new MaxShowListener(helper, activity, maxShowCallback, maxAd));
                        String adUnitId = maxAd.getAdUnitId();
                        // The per-unit show count is keyed by ad unit id in the MAX preference
                        // file and cleared by the daily reset. A count of 100 or more skips the
                        // show.
                        int showedTimes = activity.getSharedPreferences("setting_applovin.pref", 0).getInt(adUnitId, 0);
                        if (showedTimes >= 100) {
                            maxShowCallback.onAdClosed();
                        } else {
                            int newCount = helper.showCount + 1;
                            helper.showCount = newCount;
                            if (newCount >= 3) {
                                // only while the app is in the foreground: loading dialog first, ad shortly after
                                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(minState) >= 0) {
                                    try {
                                        // A dialog still showing from an earlier call is dismissed
                                        // before a fresh LoadingDialog replaces the reference, so
                                        // only one is on screen.
                                        Dialog dialog = helper.dialog;
                                        if (dialog != null && dialog.isShowing()) {
                                            helper.dialog.dismiss();
                                        }
                                        helper.dialog = new LoadingDialog(activity, 0);
                                        try {
                                            // The caller's onAdDismissed fires here, before the
                                            // dialog and before the delayed task. If showing the
                                            // dialog throws, the show is reported as closed and no
                                            // task is posted.
                                            maxShowCallback.notifyDismissed();
                                            helper.dialog.setCancelable(false);
                                            helper.dialog.show();
                                        } catch (Exception e) {
                                            maxShowCallback.onAdClosed();
                                            return;
                                        }
                                    } catch (Exception e) {
                                        helper.dialog = null;
                                        e.printStackTrace();
                                    }
                                    // The task holds maxAd and runs 800 ms later on the calling
                                    // thread's looper.
                                    new Handler().postDelayed(new MaxDelayedShowTask(maxAd, 21), 800L);
                                } else {
                                    // In the background the ad is skipped, and the caller still goes on.
                                    maxShowCallback.onAdClosed();
                                }
                                // Reset whether or not the app was in the foreground.
                                helper.showCount = 0;
                            } else {
                                Dialog dialog = helper.dialog;
                                if (dialog != null) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                maxShowCallback.onAdClosed();
                            }
                        }
                    }
                }
            } else {
                // Mirrors the MAX path, with two differences. Skips end in onNextAction rather
                // than onAdClosed, and the manager's showCount field serves as the counter.
                InterstitialShowCallback showCallback = new InterstitialShowCallback(activity, callback, adHolder);
                InterstitialAdManager manager = InterstitialAdManager.getInstance();
                InterstitialAd interstitialAd = adHolder.interstitialAd;
                // Same setting as on the MAX path, so the increment below gives 4.
                manager.showCount = 3;
                // per-unit show counters are cleared once a day
                if (!activity.getSharedPreferences("setting.pref", 0).getBoolean("IS_FIRST_OPEN", false)) {
                    activity.getSharedPreferences("setting_admod.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                    activity.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply();
                } else {
                    // Same rule as the MAX block on the AdMob preference file: a missing stamp
                    // defaults to now and triggers no reset.
                    long firstTime = activity.getSharedPreferences("setting_admod.pref", 0).getLong("KEY_FIRST_TIME", System.currentTimeMillis());
                    if (System.currentTimeMillis() - firstTime >= 86400000L) {
                        activity.getSharedPreferences("setting_admod.pref", 0).edit().clear().apply();
                        activity.getSharedPreferences("setting_admod.pref", 0).edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
                    }
                }
                AdConfigManager.getInstance().getClass();
                // Unlike the MAX path there is no readiness check, so any non-null AdMob ad goes
                // ahead.
                if (interstitialAd == null) {
                    showCallback.onNextAction();
                } else {
                    // The full-screen content callback is set before showing and is built from the
                    // manager, the wrapper, the activity and the ad.
                    interstitialAd.setFullScreenContentCallback(new FullScreenCallback(manager, showCallback, activity, interstitialAd));
                    String adUnitId = interstitialAd.getAdUnitId();
                    // The per-unit count comes from the AdMob preference file, and 100 or more
                    // skips straight to onNextAction.
                    int showedTimes = activity.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0);
                    if (showedTimes >= 100) {
                        showCallback.onNextAction();
                    } else {
                        int newCount = manager.showCount + 1;
                        manager.showCount = newCount;
                        if (newCount >= 3) {
                            // only while the app is in the foreground: loading dialog first, ad shortly after
                            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(minState) >= 0) {
                                try {
                                    Dialog dialog = manager.loadingDialog;
                                    if (dialog != null && dialog.isShowing()) {
                                        try {
                                            manager.loadingDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // If the constructor or setCancelable throws, the outer catch
                                    // drops the dialog reference and the task is still posted.
                                    manager.loadingDialog = new LoadingDialog(activity, 0);
                                    manager.loadingDialog.setCancelable(false);
                                    try {
                                        // onAdDismissed reaches the caller before the dialog and
                                        // the ad appear. If show() throws, the caller moves on and
                                        // no task is posted.
                                        showCallback.notifyDismissed();
                                        manager.loadingDialog.show();
                                    } catch (Exception e) {
                                        showCallback.onNextAction();
                                        return;
                                    }
                                } catch (Exception e) {
                                    manager.loadingDialog = null;
                                    e.printStackTrace();
                                }
                                // The task gets the manager, activity, wrapper and ad, and runs
                                // 800 ms later on the calling thread's looper.
                                new Handler().postDelayed(new DelayedShowTask(manager, activity, showCallback, interstitialAd, 12), 800L);
                            } else {
                                // In the background the ad is skipped, and the caller still goes on.
                                showCallback.onNextAction();
                            }
                            manager.showCount = 0;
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
            }
        } else {
            // Reached when adHolder is null or reports that it is not available.
            Log.e("ElrinoAd", "forceShowInterstitial: ApInterstitialAd is not ready");
            callback.onNextAction();
        }
    }


    /**
     * Starts an interstitial load for adUnitId, and each call makes a new AdResult. On the AdMob
     * path InterstitialLoadCallback fills that holder and passes it to onAdLoaded. On the MAX path
     * the holder goes to InterstitialCallback.
     */
    public final void loadInterstitial(Context context, String adUnitId, AdCallback callback) {
        AdResult adHolder = new AdResult();
        int c = this.config.adNetwork;
        // The daily counter reset runs first. Any network other than 0 resets the MAX file, even a
        // value that returns just below.
        resetDailyCounts(context, c == 0 ? "setting_admod.pref" : "setting_applovin.pref");
        if (c != 0) {
            if (c != 1) {
                return;
            }
            AppLovinHelper helper = AppLovinHelper.getInstance();
            InterstitialCallback interstitialCallback = new InterstitialCallback(2, adHolder, callback);
            helper.getClass();
            AdConfigManager.getInstance().getClass();
            SharedPreferences prefs = context.getSharedPreferences("setting_applovin.pref", 0);
            // The cast requires context to be an Activity on this path, or it throws
            // ClassCastException.
            MaxInterstitialAd maxAd = new MaxInterstitialAd(adUnitId, (Activity) context);
            // At 100 or more shows no listener is set and no load starts, so the callback hears
            // nothing, yet the holder still receives the unloaded ad below.
            if (prefs.getInt(adUnitId, 0) >= 100) {
                Log.d("AppLovin", "getInterstitialAds: ignore");
            } else {
                maxAd.setListener(new MaxLoadListener(helper, interstitialCallback, maxAd, context));
                if (!maxAd.isReady()) {
                    maxAd.loadAd();
                }
            }
            // Stored even when loading was skipped, with the holder tagged adType 3.
            adHolder.maxAd = maxAd;
            adHolder.adType = 3;
        } else {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(callback, adHolder);
            manager.getClass();
            // Static load. The callback stores a loaded ad in adHolder before forwarding it, and
            // wraps load errors in r_2.
            InterstitialAdManager.loadInterstitial(context, adUnitId, loadCallback);
        }
    }



    /** The per-unit show counts start a new day 24 h after the first stamp (same rule as in showInterstitial). */
    public static void resetDailyCounts(Context context, String prefsName) {
        SharedPreferences counts = context.getSharedPreferences(prefsName, 0);
        long firstTime = counts.getLong("KEY_FIRST_TIME", 0L);
        // 0 means the file was never stamped, so the first call always resets. Example: a stamp 25
        // h old gives 90,000,000 ms >= 86,400,000 and resets, while a stamp 23 h old is kept.
        if (firstTime == 0L || System.currentTimeMillis() - firstTime >= 86400000L) {
            // clear() and putLong share one editor, and Android applies the clear first, so the
            // new stamp survives while all per-unit counts are dropped.
            counts.edit().clear().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).apply();
            // With IS_FIRST_OPEN set, showInterstitial reads the existing stamp instead of writing
            // its own.
            context.getSharedPreferences("setting.pref", 0).edit().putBoolean("IS_FIRST_OPEN", true).apply();
        }
    }

    /**
     * Starts the SDK for config.adNetwork once per manager, and reads application and config,
     * which must already be set.
     */
    public final void initAds() {
        if (initStarted.getAndSet(true)) {
            return;
        }
        Log.d("ElrinoAd", "initAdsNetwork");
        int c = this.config.adNetwork;
        if (c != 0) {
            if (c == 1) {
                AppLovinHelper helper = AppLovinHelper.getInstance();
                Context appContext = this.application;
                InitSuccessListener initListener = new InitSuccessListener(this);
                Boolean debug = this.debugMode;
                helper.getClass();
                // WebView data dirs must differ per process
                if (Build.VERSION.SDK_INT >= 28) {
                    // Application.getProcessName needs API 28. Only a secondary process gets a
                    // suffix, and the suffix must be set before that process creates any WebView.
                    String processName = Application.getProcessName();
                    if (!appContext.getPackageName().equals(processName)) {
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
                if (debug) {
                    AppLovinSdk.getInstance(appContext).showMediationDebugger();
                    AppLovinSdk.getInstance(appContext).getSettings().setVerboseLogging(true);
                }
                // The mediation provider is set before initializeSdk. InitSuccessListener, wrapped
                // in AdEventListener, is handed to the SDK init.
                AppLovinSdk.getInstance(appContext).setMediationProvider("max");
                AppLovinSdk.initializeSdk(appContext, new AdEventListener(initListener));
                // Stored on the helper as soon as init is requested, not when it completes.
                helper.context = appContext;
            }
        } else {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            Context appContext = this.application;
            // config.testDeviceIds must be an ArrayList or null, otherwise this cast throws
            // ClassCastException.
            ArrayList testDeviceIds = (ArrayList) this.config.testDeviceIds;
            manager.getClass();
            // WebView data dirs must differ per process
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!appContext.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            // AdapterStatusLogger receives the init result, and the success log below is written
            // without waiting for it.
            MobileAds.initialize(appContext, new AdapterStatusLogger());
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
            // Sets Vungle's GDPR status to consented, with the string as its version argument,
            // during SDK setup.
            VunglePrivacySettings.setGDPRStatus(true, "1.0.0");
            manager.context = appContext;
            this.config.getClass();
            Log.d("ElrinoAd", "initAdmobSuccess");
        }
    }

    /**
     * Builds and loads a banner for adUnitId: network 0 uses an AdMob AdView and any other value a
     * MAX view. The view goes to its listener rather than being returned, so callback is the
     * caller's only result. An exception while building is printed, and the callback then hears
     * nothing.
     */
    public final void loadBanner(Activity activity, String adUnitId, final Callback callback) {
        if (this.config.adNetwork == 0) {
            InterstitialAdManager manager = InterstitialAdManager.getInstance();
            manager.getClass();
            // Unit ids listed in the test_ids string array trigger showTestAdWarning before the
            // banner loads.
            String[] arr = activity.getResources().getStringArray(R.array.test_ids);
            if (Arrays.asList(arr).contains(adUnitId)) {
                InterstitialAdManager.showTestAdWarning(activity, 2, adUnitId);
            }
            AdConfigManager.getInstance().getClass();
            try {
                AdView adView = new AdView(activity);
                adView.setAdUnitId(adUnitId);
                // The adaptive size is the default and is kept when the switch below matches no
                // case.
                AdSize size = InterstitialAdManager.getAdaptiveBannerSize(activity);
                switch (ResultSwitchMap.ordinalMap[AdSizeType.ordinalOf(1)]) {
                    case 1:
                        size = InterstitialAdManager.getAdaptiveBannerSize(activity);
                        break;
                    case 2:
                        size = AdSize.FULL_BANNER;
                        break;
                    case 3:
                        size = AdSize.LEADERBOARD;
                        break;
                    case 4:
                        size = AdSize.LARGE_BANNER;
                        break;
                    case 5:
                        size = AdSize.MEDIUM_RECTANGLE;
                        break;
                    default:
                        break;
                }

                adView.setAdSize(size);
                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                adView.setAdListener(new AdListenerImpl(manager, callback, adView, adUnitId, 0));
                // Logs the request with the manager's context, which initAds sets on the AdMob
                // path.
                AdUtils.logAdRequest(manager.context, 1, adUnitId);
                adView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppLovinHelper helper = AppLovinHelper.getInstance();

            helper.getClass();
            AdConfigManager.getInstance().getClass();
            try {
                MaxAdView view = new MaxAdView(adUnitId, activity);
                view.setRevenueListener(new AdEventListener(activity));
                // Height comes from the max_banner_height dimension and width fills the parent.
                int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.max_banner_height);
                view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
                view.setListener(new MaxBannerListener(helper, callback, view));
                view.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
