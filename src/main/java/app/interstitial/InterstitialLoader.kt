/*
 * Wraps the callback-based ad manager in suspending calls that finish when the interstitial load
 * reports back.
 */
package app.interstitial

import android.content.Context
import android.util.Log

import app.ads2.AdManager

import kotlinx.coroutines.suspendCancellableCoroutine

import app.model.AdResult

object InterstitialLoader {
    suspend fun loadInterstitialAdHighFloor(context: Context, adHighUnitId: String, adFloorUnitId: String): AdResult? {
        Log.d("loadInterstitial", "loadInterstitialAdHighFloor")
        var interstitialAdResult : AdResult? = loadInterstitialAd(context, adHighUnitId)
        // Null covers both a failed load and an ad that is not available, so either case moves on
        // to the floor unit. If both fail, null is returned.
        if (interstitialAdResult == null) {
            interstitialAdResult = loadInterstitialAd(context, adFloorUnitId)
        }
        return interstitialAdResult
    }

    suspend fun loadInterstitialAd(context: Context, adUnitId: String): AdResult? {
       return suspendCancellableCoroutine<AdResult?> { cont ->
            AdManager.getInstance().loadInterstitial(context, adUnitId, InterstitialCallback(0, adUnitId, cont))
        }
    }
}
