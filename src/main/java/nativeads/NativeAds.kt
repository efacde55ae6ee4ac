package nativeads

import nativead.preload.NativeAdPreloader

/** True when an ad is waiting under [key]. */
fun NativeAdPreloader.hasPreloadedAd(key: String): Boolean = hasAd(key)
