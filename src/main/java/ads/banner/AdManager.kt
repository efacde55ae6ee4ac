package ads.banner

import app.callback.Callback
import ads.size.BannerSize
import ads.state.AllPriceEvent
import ads.state.LoadFailedEvent
import ads.state.RequestType
import ads.state.ShowBannerEvent
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The banner helper of a screen (also reached as BannerAdHelper, SplashBannerAdHelper and
 * TwoFloorAdManager). With a TwoFloorAdConfig it asks the high floor (idAds2Floor) first and the
 * all-price unit (idAds) when that fails (BannerAdListener holds the rules). The container is
 * shown when a banner loads and hidden when none does; everything is released on destroy.
 */
class AdManager(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val config: BaseAdConfig
) {
    val context: Context get() = activity
    val isActive = AtomicBoolean(true)
    val adEvents = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    var isHighFloor: Boolean = config is TwoFloorAdConfig
    /** 1: after an all-price impression, ask the high floor again; 0: only reload. */
    var floorMode: Int = if (config is TwoFloorAdConfig) 1 else 0
    var adView: ViewGroup? = null
    var timeShowAdImpression: Long = 0L
    /** The error of the last failed load, handed to the screen's listener with LoadFailedEvent. */
    var lastLoadError: LoadAdError? = null
    private var bannerSize: BannerSize = BannerSize.BANNER
    private var container: FrameLayout? = null
    private var listener: Any? = null

    init {
        lifecycleOwner.lifecycleScope.launch {
            adEvents.collect { event ->
                when (event) {
                    is ShowBannerEvent -> {
                        val view = event.adView
                        (view.parent as? ViewGroup)?.removeView(view)
                        container?.removeAllViews()
                        container?.addView(view)
                        container?.visibility = View.VISIBLE
                        (listener as? com.google.android.gms.ads.AdListener)?.onAdLoaded()
                        (listener as? Callback)?.onBannerLoaded(view)
                    }
                    LoadFailedEvent -> {
                        if (adView == null) container?.visibility = View.GONE
                        lastLoadError?.let { (listener as? com.google.android.gms.ads.AdListener)?.onAdFailedToLoad(it) }
                    }
                    AllPriceEvent -> requestAds(RequestType.REQUEST)
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = destroy()
        })
    }

    fun currentAdId(): String =
        if (isHighFloor && config is TwoFloorAdConfig) config.idAds2Floor else config.getIdAds()

    fun log(message: String) {
        Log.d("BannerAd2FloorHelper", message)
    }

    fun setContainer(container: FrameLayout) {
        this.container = container
    }

    fun attachBanner(container: FrameLayout) = setContainer(container)

    fun showBanner(container: FrameLayout) = setContainer(container)

    fun setListener(listener: Any?) {
        this.listener = listener
    }

    /** Sets the size and starts loading. */
    fun setSize(size: BannerSize) {
        this.bannerSize = size
        requestAds(RequestType.REQUEST)
    }

    fun load(size: BannerSize) = setSize(size)

    fun requestAds(type: RequestType) {
        if (!isActive.get()) return
        if (!config.isFlagA()) {
            log("banner off")
            container?.visibility = View.GONE
            return
        }
        log("requestAds $type isHighFloor : $isHighFloor id : ${currentAdId()}")
        app.ads2.AdManager.getInstance().loadBanner(activity, currentAdId(), BannerAdListener(this, 0))
    }

    /** Reloads after [RELOAD_DELAY_MS] while the screen is resumed, when the config allows reloading. */
    fun scheduleNextRequest() {
        if (!config.isFlagB() || !isActive.get()) return
        lifecycleOwner.lifecycleScope.launch {
            delay(RELOAD_DELAY_MS)
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                requestAds(RequestType.REQUEST)
            }
        }
    }

    fun destroy() {
        if (!isActive.getAndSet(false)) return
        (adView as? AdView)?.destroy()
        adView = null
        container?.removeAllViews()
    }

    fun release() = destroy()

    companion object {
        const val RELOAD_DELAY_MS = 30_000L
    }
}
