/*
 * Forwards each AdMob paid event of the app-open ad to AdUtils.logPaidEvent. It passes the owner's
 * manager context, the ad's unit id, the fixed kind 5 and the reported value.
 */
package app.dispatch;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenLoadCallback;
import app.util.AdUtils;

/** AdMob paid event of the high-floor app-open ad to the revenue log. */
public final class AdPaidEventListener implements OnPaidEventListener {
    public final AppOpenLoadCallback owner;
    public final AppOpenAd ad;

    public AdPaidEventListener(AppOpenLoadCallback owner, AppOpenAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // The unit id is read from the ad when the event arrives.
        AdUtils.logPaidEvent(owner.manager.context(), ad.getAdUnitId(), 5, value);
    }
}
