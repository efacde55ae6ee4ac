/*
 * Turns ad-manager load outcomes into one of two shapes, picked by kind. Kinds 0 and 1 end a
 * suspended load with either an available ad or null. Other kinds copy the loaded ad into the
 * caller's holder before passing it on. For kinds 0 and 1, a failure's error object is dropped;
 * for other kinds it is forwarded unchanged.
 */
package app.interstitial

import app.ads2.AdCallback

import android.util.Log

import com.google.firebase.messaging.r_2

import display.AdDisplayUtils

import kotlinx.coroutines.CancellableContinuation

import app.model.AdResult

/**
 * Kinds 0 and 1 resume a pending load continuation held in [target];
 * any other kind stores the loaded ad in the [AdResult] held in [tag] and forwards to the [AdCallback] in [target].
 */
internal class InterstitialCallback(private val kind: Int, private val tag: Any?, private val target: Any?) : AdCallback() {
    override fun onAdLoaded(result: AdResult?) {
        when (kind) {
            0 -> {
                val adUnitId = tag as String?
                Log.d("loadInterstitial", "$adUnitId inters inters loaded")
                // A holder without an ad (a capped unit) counts as no ad.
                AdDisplayUtils.resumeLoad(target as CancellableContinuation<AdResult?>?, result?.takeIf { it.isAvailable() })
            }
            // Kind 1 differs from kind 0 only in its log tag.
            1 -> {
                val adUnitId = tag as String?
                Log.d("FO_loadInterstitial", "$adUnitId inters inters loaded")
                AdDisplayUtils.resumeLoad(target as CancellableContinuation<AdResult?>?, result?.takeIf { it.isAvailable() })
            }
            else -> {
                val callback = target as AdCallback
                // A null result becomes a load failure, so the forwarded callback is never told of
                // a load with nothing in it.
                if (result != null) {
                    val loadAdResponse = tag as AdResult
                    // The holder from tag is changed in place and marked with ad type 3, and that
                    // holder is forwarded, not the incoming result.
                    loadAdResponse.maxAd = result.maxAd
                    loadAdResponse.adType = 3
                    callback.onAdLoaded(loadAdResponse)
                } else {
                    callback.onAdLoadFailed(r_2("Interstitial loaded but null"))
                }
            }
        }
    }

    override fun onAdLoadFailed(r: r_2?) {
        when (kind) {
            0 -> {
                val adUnitId = tag as String?
                Log.d("loadInterstitial", "$adUnitId onAdFailedToLoad")
                // Resuming with null makes the loader read this exactly like a capped unit.
                val continuation = target as CancellableContinuation<AdResult?>?
                AdDisplayUtils.resumeLoad(continuation, null as AdResult?)
            }
            1 -> {
                val adUnitId = tag as String?
                Log.d("FO_loadInterstitial", "$adUnitId onAdFailedToLoad")
                AdDisplayUtils.resumeLoad(target as CancellableContinuation<AdResult?>?, null as AdResult?)
            }
            else -> {
                val callback = target as AdCallback
                callback.onAdLoadFailed(r)
            }
        }
    }

}
