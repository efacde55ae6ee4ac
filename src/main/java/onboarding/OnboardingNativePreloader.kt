/*
 * isPreloaded asks the shared preloader whether an ad waits under the fixed OB1 key; preload
 * builds a single-unit config under the key it is given and hands it to
 * AdDisplayUtils.preloadNative.
 */
package onboarding

import android.app.Activity
import app.adunit.AdUnitIdSingle
import ads.AdConfig
import display.AdDisplayUtils
import nativead.preload.NativeAdPreloader

/** Preloads the first onboarding page's native ad during the splash. */
object OnboardingNativePreloader {
    private const val OB1_KEY = "PRELOAD_KEY_NATIVE_OB1_2FLOOR_1"

    @JvmStatic
    fun isPreloaded(): Boolean = NativeAdPreloader.getInstance().hasAd(OB1_KEY)

    @JvmStatic
    fun preload(activity: Activity, key: String) {
        val config = AdConfig(AdUnitIdSingle("ca-app-pub-0000000000000000/0000000004"), 2, key, false)
        AdDisplayUtils.preloadNative(NativeAdPreloader.getInstance(), activity, config)
    }
}
