/*
 * Decides which native ads to preload for the language and onboarding screens, and which layout
 * each onboarding step uses. Each preload method returns early if one of its slots already holds
 * an ad, then reads two remote flags. With both flags on, it requests the high-floor ad, suspends
 * until that result arrives, and requests the fallback ad only if no native ad came back. With one
 * flag on, it requests only that flag's ad, and with neither on it requests nothing. Layout
 * resolution reads persisted layout keys through readLayout, which falls back to a default on any
 * failure.
 */
package app.preload

import display.AdDisplayUtils
import prefs.PreferenceUtils
import template2.Template2Store
import app.remoteconfig.RemoteFlags as FlagStoreHolder
import app.flags.LayoutPrefStep0
import app.flags.LayoutPrefStep1
import app.flags.LayoutPrefStep3
import flags.Lfo2SecondaryFlag as StepKeyA
import flags.Lfo2Placement as StepKeyB
import app.remoteconfig.FullScreenFloor2Key as StepKeyC
import app.remoteconfig.FullScreenAllPriceKey as StepKeyD
import placement.AdPlacementKeys
import app.nativead.NativeLayout as LayoutType
import nativeconfigs.NativeAdConfigs
import screen.PageConfig as StepConfig
import app.step.layoutMapper
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import nativead.preload.NativeAdPreloader

class AdPreloader {

    companion object {
        @JvmField val INSTANCE = AdPreloader()
        @JvmField val FALLBACK_INSTANCE = AdPreloader()

        /** Reads the persisted layout for [key], falling back to [default] if unset, unknown or unreadable. */
        private fun readLayout(key: String, default: LayoutType): LayoutType {
            return try {
                // A missing or blank stored string becomes the default's key. A key that matches
                // no LayoutType also gives the default, as does any exception thrown while
                // reading.
                val stored = FlagStoreHolder.flags.getPreferences()
                    .getString(key, default.key)
                    ?.takeIf { it.isNotBlank() }
                    ?: default.key
                LayoutType.values().firstOrNull { it.key == stored } ?: default
            } catch (e: Throwable) { default }
        }

        @JvmStatic
        fun resolveLayoutForStep(stepId: Int): Int {
            // stepId indexes the onboarding config's item list directly, so it must be a valid
            // index into that list.
            val entry = (Template2Store.sdk.getOnboardingConfig().listItem[stepId] as StepConfig).layoutMapper()
            return when (stepId) {
                0 -> entry.layoutIdFor(readLayout(LayoutPrefStep0.key, LayoutPrefStep0.defaultLayout))
                1 -> entry.layoutIdFor(readLayout(LayoutPrefStep1.key, LayoutPrefStep1.defaultLayout))
                3 -> entry.layoutIdFor(readLayout(LayoutPrefStep3.key, LayoutPrefStep3.defaultLayout))
                else -> entry.layoutIdFor(LayoutType.LAYOUT_1)
            }
        }

        @JvmStatic
        fun holdsPreloadedAd(key: String): Boolean {
            // Returns true when the preloader refuses a new preload for key, which the callers
            // treat as an ad already held for that slot.
            return !PreferenceUtils.isPreloadAllowed(NativeAdPreloader.INSTANCE, key)
        }
    }

    suspend fun preloadLanguageAds(activity: VslTemplate2Language1Activity) {
        val manager = NativeAdPreloader.INSTANCE
        val hasKeyA = holdsPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val hasKeyB = holdsPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")

        // If either language slot already holds an ad, no new request is made.
        if (hasKeyA || hasKeyB) return

        val fbFlag = FlagStoreHolder.flags
        val fb1Step = StepKeyA
        val fb2Step = StepKeyB

        // The two flags give four cases: both on, only the first, only the second, or neither. In
        // the last case nothing is requested.
        if (fbFlag.isEnabled(fb1Step) && fbFlag.isEnabled(fb2Step)) {
            AdDisplayUtils.requestPreload(manager.preloader(), activity, NativeAdConfigs.lfo2TwoFloor2())

            // Wait for the high-floor ad and fall back to the regular one if it did not load.
            val success = manager.preloader().awaitAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")
            if (success == null || success.nativeAd == null) {
                AdDisplayUtils.requestPreload(manager.preloader(), activity, NativeAdConfigs.lfo2AllPrice())
            }
        } else if (fbFlag.isEnabled(fb1Step) && !fbFlag.isEnabled(fb2Step)) {
            AdDisplayUtils.requestPreload(manager.preloader(), activity, NativeAdConfigs.lfo2AllPrice())
        } else if (!fbFlag.isEnabled(fb1Step) && fbFlag.isEnabled(fb2Step)) {
            AdDisplayUtils.requestPreload(manager.preloader(), activity, NativeAdConfigs.lfo2TwoFloor2())
        }
    }

    suspend fun preloadOnboardingAds(activity: VslTemplate2OnboardingActivity) {
        val manager = NativeAdPreloader.INSTANCE

        // The high-floor slot counts as held when its stored ads are non-empty, while the
        // all-price slot uses the same preload-allowed test as holdsPreloadedAd.
        val floor2HasAd = manager.preloader().getAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR").isNotEmpty()
        val allPriceHasAd = !PreferenceUtils.isPreloadAllowed(manager, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")

        if (floor2HasAd || allPriceHasAd) return

        val fbFlag = FlagStoreHolder.flags
        // fb3Step holds the all-price key and fb4Step holds the floor-2 key. So the first flag
        // alone leads to the all-price request, and the second alone leads to the floor-2 request.
        val fb3Step = StepKeyD
        val fb4Step = StepKeyC

        if (fbFlag.isEnabled(fb3Step) && fbFlag.isEnabled(fb4Step)) {
            AdDisplayUtils.requestPreload(manager.preloader(), activity, AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"))

            // Wait for the high-floor ad and fall back to the all-price one if it did not load.
            val success = manager.preloader().awaitAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            if (success == null || success.nativeAd == null) {
                AdDisplayUtils.requestPreload(manager.preloader(), activity, AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"))
            }
        } else if (fbFlag.isEnabled(fb3Step) && !fbFlag.isEnabled(fb4Step)) {
            AdDisplayUtils.requestPreload(manager.preloader(), activity, AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE"))
        } else if (!fbFlag.isEnabled(fb3Step) && fbFlag.isEnabled(fb4Step)) {
            AdDisplayUtils.requestPreload(manager.preloader(), activity, AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2"))
        }
    }
}
