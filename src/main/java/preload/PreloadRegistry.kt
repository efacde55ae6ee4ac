package preload

import nativead.preload.NativeAdPreloader

/** The app's native preloader (nativeAdPreloader, or getNativeLoader() on it). */
object PreloadRegistry {
    @JvmStatic
    val nativeAdPreloader: NativeAdPreloader
        get() = NativeAdPreloader.getInstance()
}

fun NativeAdPreloader.getNativeLoader(): NativeAdPreloader = this
