package preloadstate

import nativead.preload.NativeAdPreloader

/** Whether a native preload key is still loading. */
object AdPreloadTracker {
    fun isReady(key: String): Boolean = NativeAdPreloader.getInstance().isReady(key)
}
