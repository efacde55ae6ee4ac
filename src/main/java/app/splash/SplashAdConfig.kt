package app.splash

import app.adsource.FullScreenAdConfig
import app.nativead.NativeLayout
import config.FeatureKeys
import logging.AppLogger

/** The splash native's layout variant as remote config stored it ("splash_layout"); LAYOUT_1 until then. */
fun FeatureKeys.FlagStore.splashLayout(): NativeLayout {
    val stored = if (context == null) null else getPreferences().getString("splash_layout", null)
    return NativeLayout.values().firstOrNull { it.key == stored } ?: NativeLayout.LAYOUT_1
}

/** The template's splash ad units as the splash helpers read them: the interstitial ids, and the native's (the app configures none). */
class SplashAdUnits(val splashInterstitialIds: List<String>, val splashNative: FullScreenAdConfig.NativeConfig?)

class SplashAdConfig(val units: SplashAdUnits)

fun AppLogger.adConfig(): SplashAdConfig = SplashAdConfig(SplashAdUnits(splash.adUnitIds, null))
