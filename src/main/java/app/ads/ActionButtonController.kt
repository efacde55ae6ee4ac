/*
 * Callers set a container, a shimmer and an optional callback through any of the alias setters,
 * then start the single load path with setStyle, loadAd or load. The private helpers read the
 * config's type to decide whether the slot is on, which layout to inflate, the preload key and the
 * ad-unit list. The load runs in the owner's lifecycle scope and ends in either show or hide.
 */
package app.ads

import ads.AdConfig
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.adconfig.ButtonConfig
import app.ads2.AdCallback
import app.adstyle.ButtonStyle
import app.model.AdInfo
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.messaging.r_2
import display.AdDisplayUtils
import kotlinx.coroutines.launch
import loadresult.LoadSuccess
import nativead.preload.NativeAdPreloader
import strategy.LoadStrategy

/**
 * The native ad of one slot: shows the shimmer while loading, takes an ad preloaded under the
 * slot's key or loads one (high floor first), shows it in the container, and hides the slot when
 * there is none or the slot is switched off. [config] is a ButtonConfigAlt/ButtonConfig or an
 * ads.AdConfig.
 */
class ActionButtonController(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val config: Any
) {
    private var container: FrameLayout? = null
    private var shimmer: ShimmerFrameLayout? = null
    /**
     * Held untyped, so only an AdCallback receives load results; any other object is stored but
     * never called.
     */
    private var callback: Any? = null
    var nativeAdView: NativeAdView? = null
        private set

    fun setAdCallback(callback: Any?) {
        this.callback = callback
    }

    fun setCallback(callback: Any?) = setAdCallback(callback)

    fun setListener(callback: Any?) = setAdCallback(callback)

    fun setContainer(container: FrameLayout) {
        this.container = container
    }

    fun attachFrame(container: FrameLayout) = setContainer(container)

    fun setAdContainer(container: FrameLayout) = setContainer(container)

    fun setShimmer(shimmer: ShimmerFrameLayout) {
        this.shimmer = shimmer
    }

    fun attachShimmer(shimmer: ShimmerFrameLayout) = setShimmer(shimmer)

    fun setShimmerContainer(shimmer: ShimmerFrameLayout) = setShimmer(shimmer)

    /** Sets the style and starts loading. */
    fun setStyle(style: ButtonStyle) {
        if (!enabled()) {
            hide()
            return
        }
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmer()
        lifecycleOwner.lifecycleScope.launch {
            // A preloaded ad is awaited only for an ads.AdConfig with a price key. When there is
            // no key or the wait yields null, the ad units are loaded directly, and any result
            // that is not a LoadSuccess counts as no ad.
            val ad = preloadKey()?.let { NativeAdPreloader.getInstance().awaitAd(it) }
                ?: LoadStrategy(adUnitIds()).load(context) as? LoadSuccess
            if (ad == null) {
                Log.d("NativeAd", "no native ad for ${adUnitIds()}")
                hide()
                (callback as? AdCallback)?.onAdLoadFailed(r_2("no fill"))
            } else {
                show(ad)
            }
        }
    }

    fun loadAd(style: ButtonStyle) = setStyle(style)

    fun load(style: ButtonStyle) = setStyle(style)

    private fun enabled(): Boolean = when (config) {
        is ButtonConfigAlt -> config.default
        else -> true
    }

    private fun layoutRes(): Int = when (config) {
        is ButtonConfigAlt -> config.layoutRes
        is AdConfig -> config.floor
        else -> 0
    }

    private fun preloadKey(): String? = (config as? AdConfig)?.priceKey

    /**
     * ButtonConfig must be tested before its superclass ButtonConfigAlt, or the high-floor unit
     * would be skipped. Empty ids are dropped, so highAdUnit "" and idAds "x" give just ["x"].
     */
    private fun adUnitIds(): List<String> = when (config) {
        is ButtonConfig -> listOf(config.highAdUnit, config.idAds).filter { it.isNotEmpty() }
        is ButtonConfigAlt -> listOf(config.buttonText)
        is AdConfig -> AdDisplayUtils.idsOf(config.adUnitId)
        else -> emptyList()
    }

    private fun hide() {
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
        container?.visibility = View.GONE
    }

    private fun show(loaded: LoadSuccess) {
        // With no container set, nothing is shown, the shimmer keeps running and no callback
        // fires.
        val slot = container ?: return
        val adView = NativeAdView(context)
        val layout = layoutRes()
        if (layout != 0) {
            // A failed inflation is swallowed. With layout 0 or a failed inflate the view stays
            // empty and gets a headline-only TextView next.
            runCatching { LayoutInflater.from(context).inflate(layout, adView, true) }
        }
        if (adView.childCount == 0) {
            adView.addView(TextView(context).also { it.text = loaded.ad.nativeAd.headline })
        }
        adView.setNativeAd(loaded.ad.nativeAd)
        nativeAdView = adView
        // Clearing first means a later load replaces the earlier ad view instead of stacking
        // beside it.
        slot.removeAllViews()
        slot.addView(adView)
        slot.visibility = View.VISIBLE
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
        (callback as? AdCallback)?.onNativeAdLoaded(AdInfo().also {
            it.nativeAd = loaded.ad.nativeAd
            it.adUnitId = loaded.ad.adUnitId
        })
    }
}
