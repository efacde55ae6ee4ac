/*
 * Starts the splash screen's ad loads and then suspends in awaitAds until the activity reports a
 * result. With ads and the splash native flag on, it picks a shimmer view by layout and builds a
 * native config from the splash native unit ids. It loads that config into nativeAdView and
 * launches splashAds. If a splash ad manager is already set on the activity, it gets the banner
 * container and a listener and is loaded. Within one call, splashAds is launched at most once.
 */
package app.splash

import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import com.facebook.shimmer.ShimmerFrameLayout
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import flags.AdsEnabled
import config.FeatureKeys as FeatureFlags
import flags.SplashNativeEnabled
import flags.SplashNativeTwoFloor
import ads.banner.BannerAdListener as SplashAdListener
import ads.size.BannerSize
import kotlinx.coroutines.launch
import app.nativead.NativeLayout as SplashLayout
import nativefactory.NativeAds
import app.adstyle.ButtonStyle
import logging.AppLogger
import splashflow.NativeAdListener
import splashflow.splashAds

suspend fun splashAdsCoroutine(activity: SplashTemplate4ActivityElrino): Any? {
    val logger = AppLogger.instance
    logger.log("Start load splash ads")
    val flags = FeatureFlags.flagStore
    var splashAdsStarted = false
    if (flags.isEnabled(AdsEnabled)) {
        if (flags.isEnabled(SplashNativeEnabled)) {
            val shimmerFrameLayout: ShimmerFrameLayout =
                if (flags.splashLayout() == SplashLayout.LAYOUT_1) {
                    activity.findViewById(R.id.shimmer_container_native)
                } else {
                    activity.findViewById(R.id.shimmerContainerNativeLayout2)
                }

            val nativeContainer: FrameLayout = activity.findViewById(R.id.nativeAdView)

            val nativeListener = NativeAdListener(activity, 0)

            // SplashNativeEnabled is already known to be true here, so splashNative comes straight
            // from the ad config units and is null only if that field is.
            val splashNative =
                if (flags.isEnabled(SplashNativeEnabled)) logger.adConfig().units.splashNative else null

            val nativeConfig =
                if (splashNative == null) null else {
                    // With two floors on, ids[0] and ids[1] are used and a list shorter than two
                    // throws; otherwise only the first id is taken.
                    val twoFloor = flags.isEnabled(SplashNativeTwoFloor)
                    val ids = splashNative.adUnitIds
                    NativeAds.createConfig(
                        if (twoFloor) AdUnitIdDouble(ids[0], ids[1]) else AdUnitIdSingle(ids.first()),
                        flags.isEnabled(SplashNativeEnabled),
                        splashNative.layoutFor(flags.splashLayout())
                    )
                }

            if (nativeConfig != null) {
                val nativeHelper = NativeAds.createHelper(activity, activity, nativeConfig)

                nativeHelper.setContainer(nativeContainer)
                nativeHelper.setShimmer(shimmerFrameLayout)
                nativeHelper.setListener(nativeListener)
                nativeHelper.load(ButtonStyle.DEFAULT)
            }

            splashAdsStarted = true
            activity.lifecycleScope.launch {
                splashAds(activity)
            }
        } else {
            // Ads are on but the native splash is off, so the ad step is marked finished and then
            // proceedIfReady is called.
            activity.isAdFinished.set(true)
            activity.proceedIfReady()
        }
    }
    // This block runs even when ads are disabled, as long as splashAdManager is set.
    val adManager = activity.splashAdManager
    if (adManager != null) {
        val adContainer: FrameLayout = activity.findViewById(R.id.bannerAdView)

        val listener = SplashAdListener(activity, 1)
        adManager.setContainer(adContainer)
        Log.d("FirstOpenSDK", "Start load ad splash")
        adManager.setListener(listener)
        adManager.load(BannerSize.BANNER)
        // Started here only when the native branch above has not already started it.
        if (!splashAdsStarted) {
            activity.lifecycleScope.launch {
                splashAds(activity)
            }
        }
    }
    return activity.awaitAds()
}
