package app.wrapper;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdListenerImpl;
import app.util.AdUtils;

/**
 * AdMob paid event of an interstitial (kind 15: owner is the Context) or a banner (kind 16: owner
 * is the banner's AdListenerImpl) to the revenue log.
 */
public final class AdPaidEventListener implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    public final Object ad;

    public AdPaidEventListener(int kind, Object owner, Object ad) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        if (kind == 15) {
            AdUtils.logPaidEvent((Context) owner, ((InterstitialAd) ad).getAdUnitId(), 2, value);
        } else {
            AdUtils.logPaidEvent(((AdListenerImpl) owner).owner.context, ((AdView) ad).getAdUnitId(), 1, value);
        }
    }
}
