/*
 * Suspends the caller and hands its continuation to an InterstitialCallback, which goes to
 * AdManager's interstitial load along with the ad unit id. That callback decides when the call
 * resumes and with what value.
 */
package app.adunit

import android.content.Context
import app.ads2.AdManager
import app.interstitial.InterstitialCallback
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loadAdSuspend(context: Context, adUnitId: String?): Any? {
    return suspendCancellableCoroutine { cont ->
        val callback = InterstitialCallback(1, adUnitId, cont)
        AdManager.getInstance().loadInterstitial(context, adUnitId, callback)
    }
}
