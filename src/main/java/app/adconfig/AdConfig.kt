package app.adconfig

import app.adunit.AdUnitId

/** A native ad preload request: units, layout, key and whether its flag is on. */
class AdConfig(
    val adUnitId: AdUnitId,
    val nativeAdLayout: Int,
    val extra: Any?,
    val enabled: Boolean,
    val keyPreloadAds: String,
    val isGenuine: Boolean,
)
