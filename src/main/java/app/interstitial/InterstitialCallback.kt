package app.interstitial

import app.ads2.AdCallback

import android.util.Log

import com.applovin.mediation.ads.MaxInterstitialAd
import com.facebook.appevents.g_2
import com.google.firebase.messaging.r_2

import display.AdDisplayUtils

import kotlinx.coroutines.CancellableContinuation

import admodel.AdResult

/**
 * Kinds 0 and 1 resume a pending load continuation held in [target];
 * any other kind stores the loaded ad in the [AdResult] held in [tag] and forwards to the [AdCallback] in [target].
 */
internal class InterstitialCallback(private val kind: Int, private val tag: Any?, private val target: Any?) : AdCallback() {
    override fun onAdLoaded(result: AdResult?) {
        when (kind) {
            0 -> {
                // For kinds 0 and 1, tag is the ad unit id, used only in the log.
                val str = tag as String?
                Log.d("loadInterstitial", "$str inters inters loaded")
                g_2.z(target as CancellableContinuation<AdResult?>?, result)
            }
            1 -> {
                val str2 = tag as String?
                Log.d("FO_loadInterstitial", "$str2 inters inters loaded")
                AdDisplayUtils.resumeLoad(target as CancellableContinuation<AdResult?>?, result)
            }
            else -> {
                val callback = target as AdCallback
                if (result != null) {
                    val interst: MaxInterstitialAd? = result.interstitialAd
                    // Other kinds need tag to be an AdResult and target an AdCallback, or these
                    // casts throw.
                    val loadAdResponse = tag as AdResult
                    loadAdResponse.interstitialAd = interst
                    // The loaded ad is written into the caller's AdResult, which is then forwarded
                    // itself.
                    loadAdResponse.state = 3
                    callback.onAdLoaded(loadAdResponse)
                } else {
                    // A null result is reported as a failure, so the callback never receives a
                    // null load.
                    callback.onAdLoadFailed(r_2("Interstitial loaded but null"))
                }
            }
        }
    }

    override fun onAdLoadFailed(r: r_2?) {
        when (kind) {
            0 -> {
                val str = tag as String?
                Log.d("loadInterstitial", "$str onAdFailedToLoad")
                // A failed load resumes the continuation with null, so callers read null as no ad.
                val continuation = target as CancellableContinuation<AdResult?>?
                g_2.z(continuation, null as AdResult?)
            }
            1 -> {
                val str2 = tag as String?
                Log.d("FO_loadInterstitial", "$str2 onAdFailedToLoad")
                AdDisplayUtils.resumeLoad(target as CancellableContinuation<AdResult?>?, null as AdResult?)
            }
            else -> {
                val callback = target as AdCallback
                // The error is passed on unchanged, even when null.
                callback.onAdLoadFailed(r)
            }
        }
    }

}
