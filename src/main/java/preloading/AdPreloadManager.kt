package preloading

import android.app.Activity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import display.AdDisplayUtils
import nativead.preload.NativeAdPreloader
import placement.AdPlacementKeys

/** Native preloads of the first-open pages, by preload key. */
object AdPreloadManager {
    private var initialized = false

    fun isPreloaded(key: String): Boolean = NativeAdPreloader.getInstance().hasAd(key)

    /** The preload key of the onboarding page at [index] (page 1 is OB2). */
    fun getPreloadKey(index: Int): String = "PRELOAD_KEY_NATIVE_OB${index + 1}_ALL_PRICE"

    fun preloadKey(index: Int): String = getPreloadKey(index)

    /** The native layout of the onboarding page at [step] (every step uses the one layout). */
    fun resolveLayoutForStep(step: Int): Int = R.layout.fo_native_ad

    fun isInitialized(): Boolean = initialized

    /** Preloads the floor key, then the all-price key, once per process. */
    fun preloadWithPrice(activity: Activity, floorKey: String, allPriceKey: String) {
        initialized = true
        for (key in listOf(floorKey, allPriceKey)) {
            AdDisplayUtils.preloadNative(NativeAdPreloader.getInstance(), activity, AdPlacementKeys.getConfig(key))
        }
    }

    fun preloadFullScreenNative(activity: Activity) {
        AdDisplayUtils.preloadNative(
            NativeAdPreloader.getInstance(), activity,
            AdPlacementKeys.getFullScreenNativeConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        )
    }
}
