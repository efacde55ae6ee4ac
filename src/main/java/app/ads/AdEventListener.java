/*
 * Forwards ad SDK callbacks to the object passed as target. Each callback casts target to the type
 * it needs: an Activity for MAX revenue, a MediumAppOpenLoadCallback for paid events, AdUtils for
 * AppLovin initialization.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.parcel.SdkListener;
import app.util.AdUtils;

public final class AdEventListener implements OnPaidEventListener, MaxAdRevenueListener, AppLovinSdk.SdkInitializationListener, SdkListener {
    /**
     * The runtime type of this receiver decides which callbacks can run; any other callback throws
     * ClassCastException.
     */
    public final Object target;

    public AdEventListener(Object target) {
        this.target = target;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdUtils.logRevenue((Activity) target, ad, 1);
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AppOpenManager manager = ((MediumAppOpenLoadCallback) target).manager;
        // Logs against the medium unit id; context() falls back to the application when no
        // activity is current.
        AdUtils.logPaidEvent(manager.context(), manager.adUnitIdMedium, 5, value);
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovin", "init: applovin success");
        ((AdUtils) target).onInitSuccess();
    }

    /**
     * The ad argument is not kept; only target is stored.
     */
    public AdEventListener(MediumAppOpenLoadCallback target, AppOpenAd ad) {
        this.target = target;
    }
}
