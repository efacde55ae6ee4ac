package nativecache

import nativead.preload.NativeAdPreloader

/** Whether a native ad is already preloaded under a key. */
object NativePreloadCache {
    @JvmStatic
    fun isLoaded(key: String): Boolean = NativeAdPreloader.getInstance().hasAd(key)
}
