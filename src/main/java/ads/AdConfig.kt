package ads

import app.adunit.AdUnitId

/** A native placement: its unit ids (floors), the native layout (floor), the preload key it is kept under (priceKey), fan-out. */
data class AdConfig(
    val adUnitId: AdUnitId,
    val floor: Int,
    val priceKey: String,
    val isFanout: Boolean
) {
    /** The form of AppHelpers' requests (also reached as app.adconfig.AdConfig): layout, key and flag as above. */
    constructor(adUnitId: AdUnitId, nativeAdLayout: Int, extra: Any?, enabled: Boolean, keyPreloadAds: String, isGenuine: Boolean) :
        this(adUnitId, nativeAdLayout, keyPreloadAds, isGenuine)
}
