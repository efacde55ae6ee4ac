/*
 * Logs a paid event of a normal app-open ad, using the manager reached through the owning load
 * callback. Every kind does the same: it logs with the manager's adUnitId and the current context.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.util.AdUtils;

public final class PaidEventHandler implements OnPaidEventListener {
    public final int kind;
    /**
     * The ad passed to the constructor is not stored; only owner and kind are kept.
     */
    public final NormalAppOpenLoadCallback owner;

    public PaidEventHandler(NormalAppOpenLoadCallback owner, AppOpenAd ad, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        switch (kind) {
            case 0:
                {
                    AppOpenManager manager = this.owner.manager;
                    // context() falls back to the application when no activity is current, so
                    // logging still has a context.
                    AdUtils.logPaidEvent(manager.context(), manager.adUnitId, 5, value);
                    return;
                }
            default:
                {
                    AppOpenManager manager = this.owner.manager;
                    AdUtils.logPaidEvent(manager.context(), manager.adUnitId, 5, value);
                    return;
                }
        }
    }
}
