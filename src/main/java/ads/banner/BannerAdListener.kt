/*
 * Handles ad callbacks for one banner host, choosing the behaviour by mode. Mode 0 drives an
 * AdManager's two-floor request cycle: failures and impressions either retry at the other floor or
 * schedule the next request, but only while the lifecycle owner is RESUMED. Loaded banners and
 * failures are published on adEvents from the owner's lifecycleScope. For mode 0, isActive gates
 * failure and load handling, so callbacks after cancel() are only logged. Non-zero modes only
 * update a BannerLoadedHost's isBannerLoaded flag.
 */
package ads.banner

import app.callback.Callback
import ads.state.LoadFailedEvent
import ads.state.RequestType
import ads.state.ShowBannerEvent
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.logging.DebugLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad callback for a [BannerAdHelper] (mode 0) or for the splash activity (any other mode).
 */
class BannerAdListener(
    val host: Any,
    val mode: Int
) : Callback() {

    /**
     * Only mode 0 reacts to a failed load; all other modes ignore it.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (mode) {
            0 -> {
                val isShowIxveRo: Boolean = app.ads2.AdManager.getInstance().isShowIxveRo
                val banner = host as AdManager
                if (isShowIxveRo) {
                    // runOnUiThread makes the Toast run on the main thread, whichever thread
                    // delivers this callback.
                    banner.activity.runOnUiThread(BannerToastRunnable(banner, 0))
                }
                Log.v("BannerAd2FloorHelper", "onAdFailedToLoad : " + banner.currentAdId())
                if (banner.isActive.get()) {
                    banner.lastLoadError = adError
                    val owner = banner.lifecycleOwner
                    // emit suspends, so it is launched in lifecycleScope; that coroutine is
                    // cancelled if the owner is destroyed first.
                    owner.lifecycleScope.launch {
                        banner.adEvents.emit(LoadFailedEvent)
                    }
                    banner.log("onAdFailedToLoad() isHighFloor : " + banner.isHighFloor)
                    // No new request is made here unless the owner is RESUMED.
                    if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (banner.isHighFloor) {
                            banner.isHighFloor = false
                            // Example: a high-floor failure with floorMode 1 clears isHighFloor
                            // and requests at once without the floor. With floorMode 2 it waits
                            // for the scheduled request instead.
                            if (banner.floorMode != 2) {
                                banner.log("Request all price when 2floor fail")
                                banner.requestAds(RequestType.REQUEST)
                            } else {
                                banner.scheduleNextRequest()
                            }
                        } else {
                            banner.scheduleNextRequest()
                        }
                    }
                } else {
                    banner.log("onAdFailedToLoad" + " not execute because has called cancel()")
                }
            }

            else -> {}
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> {
                val isShowIxveRo: Boolean = app.ads2.AdManager.getInstance().isShowIxveRo
                val banner = host as AdManager
                if (isShowIxveRo) {
                    banner.activity.runOnUiThread(BannerToastRunnable(banner, 1))
                }
                // Stored in milliseconds since the epoch when the impression arrives.
                banner.timeShowAdImpression = System.currentTimeMillis()
                Log.v("BannerAd2FloorHelper", "onAdImpression : " + banner.currentAdId())
                banner.log("onAdImpression() timeShowAdImpression:" + banner.timeShowAdImpression + " , id ad : " + banner.currentAdId())
                banner.log("onAdImpression() isHighFloor : " + banner.isHighFloor)
                val owner = banner.lifecycleOwner
                if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // Unlike the other mode 0 callbacks, this one runs without checking isActive.
                    // Example: with floorMode 1 and isHighFloor false, a high-floor request
                    // follows 3 s later. Every other case schedules the next request.
                    if (!banner.isHighFloor) {
                        if (banner.floorMode == 1) {
                            owner.lifecycleScope.launch {
                                // If the owner is destroyed within the 3000 ms, the scope cancels
                                // and the high-floor request never runs.
                                delay(3000L)
                                banner.isHighFloor = true
                                banner.log("Request high floor first time")
                                banner.requestAds(RequestType.REQUEST)
                            }
                        } else {
                            banner.scheduleNextRequest()
                        }
                    } else {
                        banner.scheduleNextRequest()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onBannerLoaded(container: ViewGroup?) {
        when (mode) {
            0 -> {
                val banner = host as AdManager
                if (banner.isActive.get()) {
                    banner.lifecycleOwner.lifecycleScope.launch {
                        // adView is set even when container is null, inside the coroutine, so it
                        // is not yet set when the log line below runs.
                        banner.adView = container
                        if (container != null) {
                            banner.adEvents.emit(ShowBannerEvent(container))
                        }
                    }
                    banner.log("onBannerLoaded() isHighFloor : " + banner.isHighFloor)
                } else {
                    banner.log("onBannerLoaded" + " not execute because has called cancel()")
                }
            }

            else -> {
                // Any non-zero mode sets the flag on a successful load, but only mode 1 clears it
                // again in onAdFailedToShow.
                val activity = host as BannerLoadedHost
                DebugLog.instance.log("Banner splash loaded")
                activity.isBannerLoaded.set(true)
            }
        }
    }

    override fun onAdFailedToShow(adError: AdError) {
        when (mode) {
            1 -> (host as BannerLoadedHost).isBannerLoaded.set(false)
            else -> {}
        }
    }
}
