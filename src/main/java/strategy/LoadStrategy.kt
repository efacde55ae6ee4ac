/*
 * Loads one AdMob native ad by trying ad units in list order inside a coroutine and stopping at
 * the first that fills. loadOne turns the callback-based AdLoader into a suspend call that yields
 * either the SDK's NativeAd or an r_2 error. load logs each request, attaches a paid-event
 * listener to a fill and wraps it with a sequence number and its load time.
 */
package strategy

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.messaging.r_2
import kotlinx.coroutines.suspendCancellableCoroutine
import loadresult.LoadFailure
import loadresult.LoadSuccess
import nativead.NativeAd
import revenue.NativePaidEventListener
import app.util.AdUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * How a preload slot loads one native ad: the units of [adUnitIds] in order (high floor first),
 * the first fill wins. Gives a LoadSuccess or a LoadFailure.
 */
open class LoadStrategy(val adUnitIds: List<String>) {
    constructor(adUnitId: String) : this(listOf(adUnitId))

    open suspend fun load(context: Context): Any {
        var error: r_2? = null
        for (id in adUnitIds) {
            val start = System.currentTimeMillis()
            AdUtils.logAdRequest(context, 3, id)
            // Units are tried one after another, never in parallel, so a fill on a later unit
            // waits for every earlier unit to fail.
            val result = loadOne(context, id)
            if (result is com.google.android.gms.ads.nativead.NativeAd) {
                result.setOnPaidEventListener(NativePaidEventListener(context, id, result, 10))
                AdUtils.logAdLoaded(context, id, 3, result.responseInfo)
                // start is reset per unit, so the time covers only this attempt: if the first unit
                // fails after 400 ms and the second fills in 300 ms, 300 is reported.
                return LoadSuccess(NativeAd(counter.incrementAndGet(), id, result), System.currentTimeMillis() - start)
            }
            error = result as r_2?
        }
        // error holds the last unit's failure; with an empty list the loop never runs and it stays
        // null.
        return LoadFailure(0, error)
    }

    /**
     * Resumes with whichever callback comes first; the isActive checks stop a second callback, or
     * one after cancellation, from resuming the continuation again.
     */
    private suspend fun loadOne(context: Context, adUnitId: String): Any? = suspendCancellableCoroutine { cont ->
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> if (cont.isActive) cont.resume(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (cont.isActive) cont.resume(r_2(error))
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        /**
         * Shared by all instances; incrementAndGet numbers successes 1, 2, 3 and so on across the
         * process.
         */
        private val counter = AtomicInteger()
    }
}
