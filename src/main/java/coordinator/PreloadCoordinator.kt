package coordinator

import android.app.Activity
import display.AdDisplayUtils
import nativead.preload.NativeAdPreloader
import placement.AdPlacementKeys

/** Preloads the second language screen's native floors while the first one shows. */
object PreloadCoordinator {
    private val keys = listOf("PRELOAD_KEY_NATIVE_LFO2_2FLOOR", "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1", "PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
    private val requested = HashSet<String>()

    /** True for a key this coordinator preloaded that still has an ad coming or waiting. */
    fun hasKey(key: String): Boolean = key in requested && NativeAdPreloader.getInstance().hasAd(key)

    fun preload(activity: Activity) {
        for (key in keys) {
            requested.add(key)
            AdDisplayUtils.preloadNative(NativeAdPreloader.getInstance(), activity, AdPlacementKeys.getConfig(key))
        }
    }
}
