/*
 * Receives AdMob paid events for a native ad and hands each one to the shared revenue logger with
 * the ad unit id it was built with. The constructor only stores its four arguments; nothing else
 * happens until the SDK calls onPaidEvent.
 */
package revenue;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import app.util.AdUtils;

/** AdMob paid event of a native ad (kind 10) to the revenue log. */
public final class NativePaidEventListener implements OnPaidEventListener {
    public final Context context;
    public final String adUnitId;
    public final NativeAd nativeAd;
    public final int kind;

    public NativePaidEventListener(Context context, String adUnitId, NativeAd nativeAd, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        // The fixed 3 matches the value LoadStrategy passes to logAdRequest and logAdLoaded for
        // the same ad unit.
        AdUtils.logPaidEvent(context, adUnitId, 3, value);
    }
}
