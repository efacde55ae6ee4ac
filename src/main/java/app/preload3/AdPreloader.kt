/*
 * Starts native ad loads for the onboarding and language screens, and picks a layout for a
 * numbered screen. Both preload methods follow one path. They return early if their pools already
 * hold ads, then read an all-price flag and a two-floor flag and request placements through
 * AdDisplayUtils.showAd. With both flags on, the two-floor placement is tried first and all-price
 * follows only on failure. With one flag on, only that placement is requested, and with neither,
 * nothing is. resolveAdLayout combines the screen's PageConfig resolver with a layout type stored
 * in preferences.
 */
package app.preload3

import placement.AdPlacementKeys
import nativeconfigs.NativeAdConfigs
import display.AdDisplayUtils
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguage1Activity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import prefs.PreferenceUtils
import config.FeatureKeys as Configs
import app.flags.LayoutPrefStep0 as FirstScreenLayoutKey
import app.flags.LayoutPrefStep3 as FourthScreenLayoutKey
import flags.Lfo2SecondaryFlag as LanguageAllPriceFlag
import flags.Lfo2Placement as LanguageTwoFloorFlag
import app.remoteconfig.FullScreenAllPriceKey as OnboardingAllPriceFlag
import app.remoteconfig.FullScreenFloor2Key as OnboardingTwoFloorFlag
import app.flags.LayoutPrefStep1 as SecondScreenLayoutKey
import app.nativead.NativeLayout as LayoutType
import nativead.preload.NativeAdPreloader
import screen.PageConfig
import app.step.getLayoutResolver
import app.ixvero.TesterBroadcastReceiver

class AdPreloader {

    suspend fun preloadOnboardingAds(onBoardingActivity: VslFOOnboardingActivity) {
        // The base two-floor pool is read from the preloader's own list, while the _1 pool goes
        // through holdsPreloadedAd.
        val pool = NativeAdPreloader.provider.getInstance().getAds("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        val isKey2NotEmpty = pool.isNotEmpty()

        val isKey3NotEmpty = holdsPreloadedAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")

        // Nothing is preloaded when the two-floor pool or the _1 pool already holds ads.
        if (isKey2NotEmpty || isKey3NotEmpty) {
            return
        }

        val flagStore = Configs.flagStore

        val predicate1 = OnboardingAllPriceFlag
        val predicate2 = OnboardingTwoFloorFlag

        // Both flags are read once, before any request, so the chosen branch cannot change while
        // the await below is pending. For example, all-price on with two-floor off takes the
        // all-price branch alone.
        val check1 = flagStore.isEnabled(predicate1)
        val check2 = flagStore.isEnabled(predicate2)

        when {
            check1 && check2 -> {
                val key2Layout = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), onBoardingActivity, key2Layout)
                // The same key that was just requested is awaited. A null result, or one whose
                // adView is null, counts as a failed load, and only that case adds the all-price
                // request.
                val preloadAdResult = NativeAdPreloader.provider.getInstance().awaitAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")

                if (preloadAdResult == null || preloadAdResult.adView == null) {
                    val layout = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                    AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), onBoardingActivity, layout)
                }
            }

            check1 && !check2 -> {
                val keyAll = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), onBoardingActivity, keyAll)
            }

            !check1 && check2 -> {
                val key2 = AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), onBoardingActivity, key2)
            }
        }
    }

    suspend fun preloadLanguageAds(languageActivity1: VslFOLanguage1Activity) {
        val isKey3NotEmpty = holdsPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR")
        val isKey4NotEmpty = holdsPreloadedAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_1")

        // Either pool already holding an ad stops the language preload.
        if (isKey3NotEmpty || isKey4NotEmpty) {
            return
        }

        val flagStore = Configs.flagStore

        val predicate1 = LanguageAllPriceFlag
        val predicate2 = LanguageTwoFloorFlag

        val check1 = flagStore.isEnabled(predicate1)
        val check2 = flagStore.isEnabled(predicate2)

        // This uses the same flag table as onboarding, but the configs come from NativeAdConfigs
        // and the awaited key is the LFO2 two-floor _2 key.
        when {
            check1 && check2 -> {
                val key2Layout = NativeAdConfigs.lfo2TwoFloor2()
                AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), languageActivity1, key2Layout)

                val preloadAdResult = NativeAdPreloader.provider.getInstance().awaitAd("PRELOAD_KEY_NATIVE_LFO2_2FLOOR_2")

                if (preloadAdResult == null || preloadAdResult.adView == null) {
                    val layout = NativeAdConfigs.lfo2AllPrice()
                    AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), languageActivity1, layout)
                }
            }

            check1 && !check2 -> {
                val keyAll = NativeAdConfigs.lfo2AllPrice()
                AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), languageActivity1, keyAll)
            }

            !check1 && check2 -> {
                val key2 = NativeAdConfigs.lfo2TwoFloor2()
                AdDisplayUtils.showAd(NativeAdPreloader.provider.getInstance(), languageActivity1, key2)
            }
        }
    }

    companion object {
        /**
         * AdPreloader holds no fields, so this instance and secondaryInstance behave identically
         * and differ only as separate objects.
         */
        @JvmField
        val defaultInstance = AdPreloader()

        @JvmField
        val secondaryInstance = AdPreloader()

        /**
         * For example, screenId 1 reads SecondScreenLayoutKey.key, falls back to its
         * defaultLayout, and passes the result to the page's resolver. screenId 2 has no stored
         * key and always resolves LAYOUT_1.
         */
        @JvmStatic
        fun resolveAdLayout(screenId: Int): Int {
            // items[screenId] must exist and be a PageConfig, otherwise this throws.
            val adStrategy = TesterBroadcastReceiver.getConfigTemplate()
                .screens
                .listItem[screenId] as PageConfig

            val remoteConfiguredLayout = adStrategy.getLayoutResolver()

            // Screen 2 and every index above 3 ignore stored preferences and use LAYOUT_1.
            return when (screenId) {
                0 ->
                    remoteConfiguredLayout.resolve(
                        readLayoutType(FirstScreenLayoutKey.key, FirstScreenLayoutKey.defaultLayout)
                    )

                1 ->
                    remoteConfiguredLayout.resolve(
                        readLayoutType(SecondScreenLayoutKey.key, SecondScreenLayoutKey.defaultLayout)
                    )

                3 ->
                    remoteConfiguredLayout.resolve(
                        readLayoutType(FourthScreenLayoutKey.key, FourthScreenLayoutKey.defaultLayout)
                    )

                else ->
                    remoteConfiguredLayout.resolve(LayoutType.LAYOUT_1)
            }
        }


        @JvmStatic
        fun holdsPreloadedAd(adKey: String): Boolean {
            // True when the pool already holds an ad for adKey (the twin of app.preload.holdsPreloadedAd).
            return PreferenceUtils.isPreloaded(NativeAdPreloader.provider.getInstance(), adKey)
        }

        // Falls back to the default when the stored value is blank, unknown or cannot be read
        private fun readLayoutType(key: String, defaultValue: LayoutType): LayoutType {
            val flagStore = Configs.flagStore
            return runCatching {
                // When the key is absent, getString returns the default's own value, so the lookup
                // below lands on defaultValue.
                val stored = flagStore.getPreferences().getString(key, defaultValue.value)
                val value = if (stored.isNullOrBlank()) defaultValue.value else stored
                // Matching uses each LayoutType's value string, not its enum name. An exception
                // anywhere in the block becomes null through getOrNull and then becomes
                // defaultValue.
                LayoutType.values().firstOrNull { it.value == value } ?: defaultValue
            }.getOrNull() ?: defaultValue
        }
    }
}
