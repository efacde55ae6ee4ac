/*
 * Runs one step of the splash screen, chosen by index, as a function that takes no arguments and
 * returns a value. Index 0 reads feature flags and the ad configuration to build an interstitial
 * request. It maps that request's ad unit ids onto a single- or two-floor config and returns an
 * AdManager bound to the activity, or null when ads or the splash interstitial are off. Indexes 2
 * and 3 forward to the activity's continueFlow and finishSplash, while 1 and any other index
 * return Unit.
 */
package app.splash

import app.adunit2.NoAdState as AdDisabled
import app.adunit2.InterstitialAd as AdEnabled
import app.adunit.AdUnitId
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import app.adunit.AdUnitIdTriple
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import flags.AdsEnabled
import config.FeatureKeys as FeatureFlags
import app.splashconfig.SplashInterstitialKey as SplashInterstitialEnabled
import app.splashconfig.SplashSecondFloorKey as SplashInterstitialMultiFloor
import ads.banner.AdManager
import ads.banner.BaseAdConfig
import ads.banner.TwoFloorAdConfig
import logging.AppLogger

// index selects which piece of splash work this task runs
class AdLoadTask(val activity: SplashTemplate4ActivityElrino, val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> {
                val flags = FeatureFlags.flagStore
                var request: Any = AdDisabled
                if (flags.isEnabled(AdsEnabled)) {
                    if (flags.isEnabled(SplashInterstitialEnabled)) {
                        val sdkConfig = AppLogger.instance.adConfig()
                        val multiFloor = flags.isEnabled(SplashInterstitialMultiFloor)
                        val units = sdkConfig.units
                        // With multiFloor off only the first id is kept, and first() throws on an
                        // empty list before the isEmpty check below is reached.
                        val adUnitIds = (if (multiFloor) units.splashInterstitialIds
                        else listOf(units.splashInterstitialIds.first())).toTypedArray()
                        if (adUnitIds.isEmpty()) {
                            throw Throwable("No ad unit id provided")
                        }
                        // The id count picks the wrapper: 2 ids give a double and 3 a triple,
                        // while 1 id, or 4 and more, give a single of the first id; for example,
                        // five ids become AdUnitIdSingle(ids[0]).
                        val adUnitId: AdUnitId = when (adUnitIds.size) {
                            2 -> AdUnitIdDouble(adUnitIds[0], adUnitIds[1])
                            3 -> AdUnitIdTriple(adUnitIds[0], adUnitIds[1], adUnitIds[2])
                            else -> AdUnitIdSingle(adUnitIds[0])
                        }
                        request = AdEnabled(adUnitId)
                    } else {
                        // Ads are on but there is no splash interstitial, so the ad step is marked
                        // finished and request stays AdDisabled, which makes this branch return
                        // null.
                        activity.isAdFinished.set(true)
                    }
                }

                val config: BaseAdConfig? = when (request) {
                    is AdDisabled -> null
                    is AdEnabled -> {
                        val adUnitId = request.adUnitId
                        // Floors: the all-price (lowest) id first, then the high floor. A triple
                        // keeps its highest and lowest floors.
                        when (adUnitId) {
                            is AdUnitIdSingle -> BaseAdConfig(adUnitId.adUnitId, true, false)
                            is AdUnitIdDouble -> TwoFloorAdConfig(adUnitId.adUnitIdLowPriority, adUnitId.adUnitIdHighPriority, true, false)
                            is AdUnitIdTriple -> TwoFloorAdConfig(adUnitId.adUnitIdLowPriority, adUnitId.adUnitIdHighPriority, true, false)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                var manager: AdManager? = null
                // Config is null whenever request is still AdDisabled, which leaves manager null
                // as the result of index 0.
                if (config != null) {
                    manager = if (config is TwoFloorAdConfig) {
                        AdManager(activity, activity, config)
                    } else {
                        AdManager(activity, activity, config)
                    }
                }
                manager
            }

            1 -> Unit

            2 -> activity.continueFlow()

            3 -> activity.finishSplash()

            else -> Unit
        }
    }
}
