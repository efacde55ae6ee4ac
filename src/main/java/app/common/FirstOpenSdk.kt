package app.common

import ads.AdConfig
import android.app.Activity
import display.AdDisplayUtils as NativeDisplay
import nativead.preload.NativeAdPreloader

/** The template-1 first-open SDK; its ad cache is the native preloader. */
class FirstOpenSdk private constructor() {
    fun adCache(): NativeAdPreloader = NativeAdPreloader.getInstance()

    companion object {
        @JvmStatic
        val instance = FirstOpenSdk()
    }
}

/** The cache has an ad coming or waiting under [key]. */
operator fun NativeAdPreloader.contains(key: String): Boolean = hasAd(key)

/** Preloads the native ad of a later template-1 page (nothing without a config). */
object AdDisplayUtils {
    fun show(cache: NativeAdPreloader, activity: Activity, config: AdConfig?) {
        config?.let { NativeDisplay.preloadNative(cache, activity, it) }
    }
}
