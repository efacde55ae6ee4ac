/*
 * Keeps one shared manager whose fields are read by the ad callbacks: its context for banner
 * records, its loading dialog closed after a full-screen ad, and its loaded flag that suppresses
 * onAdClosed. The static loadInterstitial warns about test unit ids, answers onAdLoaded(null)
 * without any request once a per-unit counter in setting_admod.pref reaches 100, and otherwise
 * logs the request and starts a load whose result arrives through InterstitialLoadCallback.
 */
package app.ads;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R;

import java.util.Arrays;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.dialog.LoadingDialog;

import app.callback.Callback;

import app.util.AdUtils;

import app.config.AdConfigManager;


import app.config.TrackerHolder;

/**
 * Lazily created process-wide instance. showCount starts at 0 and loaded starts false.
 */
public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public LoadingDialog loadingDialog;
    public int showCount;
    public Context context;
    public boolean loaded;

    public static AdSize getAdaptiveBannerSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp is pixels over density, truncated by the cast below, e.g. 1080 px at density
        // 2.75 gives 392.7 and so 392.
        float adWidth = widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);
    }

    /**
     * adType 2 to 5 picks the label prefix and any other value leaves it empty; adType is also the
     * notification id, so a new warning of the same type replaces the last one.
     */
    public static void showTestAdWarning(Context context, int adType, String id) {
        String type = "";
        switch (adType) {
            case 2:
                type = "Banner Ads: ";
                break;
            case 3:
                type = "Interstitial Ads: ";
                break;
            case 4:
                type = "Rewarded Ads: ";
                break;
            case 5:
                type = "Native Ads: ";
                break;
        }

        String msg = type + id;

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "warning_ads");
        notificationBuilder.setContentTitle("Found test ad id");
        notificationBuilder.setContentText(msg);
        notificationBuilder.setSmallIcon(R.drawable.ic_warning);
        Notification notification = notificationBuilder.build();

        NotificationManagerCompat sender = NotificationManagerCompat.from(context);
        // Auto-cancel removes the notification when it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Channels exist only from API 26, and the channel is created before notify is called.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("warning_ads", "Warning ads", NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= 26) {
                sender.createNotificationChannel(channel);
            }
        }

        sender.notify(adType, notification);
        Log.e("ElrinoAdmob", "Found test ad id on debug : " + TrackerHolder.debug);
        // Outside debug the warning ends in a RuntimeException after the notification is posted,
        // so loadInterstitial never reaches its request.
        if (!TrackerHolder.debug) {
            Log.e("ElrinoAdmob", "Found test ad id on environment production. use test id only for develop environment ");
            throw new RuntimeException("Found test ad id on environment production. Id found: " + id);
        }
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
            instance.showCount = 0;
            instance.loaded = false;
        }

        return instance;
    }

    public static void loadInterstitial(Context context, String adUnitId, Callback listener) {
        // Known test ad unit ids
        if (Arrays.asList(context.getResources().getStringArray(R.array.test_ids)).contains(adUnitId)) {
            showTestAdWarning(context, 3, adUnitId);
        }

        AdConfigManager.getInstance();
        // The counter is read under the unit id itself, defaulting to 0; at 100 or more the
        // listener, which must be non-null here, gets a null ad instead of a load.
        if (context.getSharedPreferences("setting_admod.pref", 0).getInt(adUnitId, 0) >= 100) {
            listener.onAdLoaded(null);
            return;
        }

        AdUtils.logAdRequest(context, 2, adUnitId);
        InterstitialLoadCallback callback = new InterstitialLoadCallback(context, adUnitId, listener);
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), callback);
    }
}
