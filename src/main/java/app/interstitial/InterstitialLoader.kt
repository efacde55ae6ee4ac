package app.interstitial

import android.content.Context
import android.util.Log

import app.ads2.AdManager
import app.onboarding.CallPlayHost

import kotlinx.coroutines.suspendCancellableCoroutine

import admodel.AdResult

object InterstitialLoader {
    suspend fun CallPlayHost.loadInterstitialAdHighFloor(adHighUnitId: String, adFloorUnitId: String): AdResult? {
        Log.d("loadInterstitial", "loadInterstitialAdHighFloor")
        // The floor unit is requested only when the high unit yields null, one after the other.
        var interstitialAdResult : AdResult? = loadInterstitialAd(adHighUnitId)
        if (interstitialAdResult == null) {
            interstitialAdResult = loadInterstitialAd(adFloorUnitId)
        }
        return interstitialAdResult
    }

    suspend fun Context.loadInterstitialAd(adUnitId: String): AdResult? {
       // Suspends until the kind-0 callback resumes with the loaded ad, or null on failure.
       return suspendCancellableCoroutine<AdResult?> { cont ->
            AdManager.getInstance().loadInterstitial(this, adUnitId, InterstitialCallback(0, adUnitId, cont))
        }
    }
}
