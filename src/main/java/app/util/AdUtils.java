/*
 * Each static helper packs ad fields into a Bundle and passes it to log, which always prints it to
 * the debug log and, when a context is given, sends it to Firebase Analytics. The event names are
 * ad_request, ad_loaded, ad_click and paid_ad_impression. Both revenue helpers share
 * paid_ad_impression, with value and currency keys.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Ad event logging (also reached as tracking.AdUtils): each static helper logs one Firebase
 * Analytics event. The instance hooks are the no-op base of the MAX init/native callbacks.
 */
public class AdUtils {
    /** type: 1 banner, 2 interstitial, 3 native, 5 app open. */
    public static void logAdRequest(Context context, int type, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_type", type);
        bundle.putString("ad_unit_id", adUnitId);
        log(context, "ad_request", bundle);
    }

    public static void logAdLoaded(Context context, String adUnitId, int type, ResponseInfo responseInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_type", type);
        bundle.putString("ad_unit_id", adUnitId);
        // With no ResponseInfo the ad_source key is left out, so the event carries only type and
        // unit id.
        if (responseInfo != null) {
            bundle.putString("ad_source", responseInfo.getMediationAdapterClassName());
        }
        log(context, "ad_loaded", bundle);
    }

    public static void logAdClicked(Context context, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        log(context, "ad_click", bundle);
    }

    /**
     * An Activity is a Context, so this sends the same ad_click event as logAdClicked.
     */
    public static void logClick(Activity activity, String adUnitId) {
        logAdClicked(activity, adUnitId);
    }

    /** MAX revenue; type 1 banner, 3 interstitial. */
    public static void logRevenue(Activity activity, MaxAd ad, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_type", type);
        bundle.putString("ad_unit_id", ad.getAdUnitId());
        bundle.putString("ad_source", ad.getNetworkName());
        // MAX revenue is stored as given, and the currency is set to USD rather than read from the
        // ad.
        bundle.putDouble("value", ad.getRevenue());
        bundle.putString("currency", "USD");
        log(activity, "paid_ad_impression", bundle);
    }

    /** AdMob paid event; value in micros. */
    public static void logPaidEvent(Context context, String adUnitId, int type, AdValue adValue) {
        Bundle bundle = new Bundle();
        bundle.putInt("ad_type", type);
        bundle.putString("ad_unit_id", adUnitId);
        // The double divisor keeps the fraction: 2500 micros gives 0.0025, where integer division
        // would give 0.
        bundle.putDouble("value", adValue.getValueMicros() / 1_000_000.0);
        bundle.putString("currency", adValue.getCurrencyCode());
        bundle.putInt("precision", adValue.getPrecisionType());
        log(context, "paid_ad_impression", bundle);
    }

    /**
     * A null context still logs to Logcat but sends nothing to Firebase.
     */
    static void log(Context context, String event, Bundle bundle) {
        Log.d("ElrinoAd", event + " " + bundle);
        if (context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        }
    }

    /**
     * These instance hooks are empty, so a subclass overrides only the callbacks it needs.
     */
    public void onInitSuccess() {}

    public void onAdStarted() {}

    public void onAdLoadFailed(MaxError maxError) {}

    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {}
}
