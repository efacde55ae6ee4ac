/*
 * Hands each MAX paid-revenue event to AdUtils.logRevenue, along with the activity and format code
 * fixed at construction.
 */
package app.revenue;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import app.util.AdUtils;

/** MAX revenue of one ad format (3 = interstitial) to the revenue log. */
public final class RevenueListener implements MaxAdRevenueListener {
    public final Activity activity;
    /**
     * Passed through to the log unchanged.
     */
    public final int type;

    public RevenueListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdUtils.logRevenue(activity, ad, type);
    }
}
