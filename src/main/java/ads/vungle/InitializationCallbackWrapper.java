/*
 * Adapts an InitializationCompleteCallback to AdapterInitCallback, passing success straight
 * through and turning a failure into a logged warning plus a string message.
 */
package ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitializationCallbackWrapper implements AdapterInitCallback {

    public final InitializationCompleteCallback callback;

    public InitializationCallbackWrapper(InitializationCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSucceeded() {
        callback.onInitializationSucceeded();
    }

    @Override
    public final void onFailed(AdError adError) {
        // The failure callback accepts only a string, so the AdError is logged in full first and
        // then passed on as its toString text.
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        callback.onInitializationFailed(adError.toString());
    }

}
