/*
 * Hosts the template 4 onboarding pager: the config is read once from AppLogger.instance's source
 * registry, each item becomes a BannerAdHelper page, and finishing disables onboarding and passes
 * the intent extras, with the selected language added, to render. The first native page chooses
 * its ad unit from preload state, first in AdPreloadManager and then in NativeAdPreloader, and its
 * fragment class from which key AdPreloadManager has preloaded. preloadAdsForPage starts loading
 * ads for later pages when the user is on position 0 or 1, so those pages can find their ads
 * ready. The pages read the same listItem indexes (1 and 3) that the preloads build configs for.
 */
package com.elrino.firstopen.vsltemplate4.onboarding

import display.AdDisplayUtils
import placement.AdPlacementKeys
import logging.AppLogger
import preloading.AdPreloadManager
import templatesetup.Vsl4Setup
import remoteflags.AllPriceFlag
import config.FeatureKeys
import remoteflags.FullScreenFlag
import remoteflags.FullScreenNativeAltFlag
import remoteflags.FullScreenNativeBackupFlag
import remoteflags.FullScreenNativeFlag
import config.NativeOnboardingKey
import remoteflags.PreloadFourthPageNativeFlag
import remoteflags.PreloadSecondPageNativeFlag
import remoteflags.TwoFloorBackupFlag
import remoteflags.TwoFloorFlag
import onboardingpages.NativeOnboardingFragment
import ads.AdConfig
import firstpage.FirstPageFragment
import firstpage.FourthPageFragment
import firstpage.OnboardingPageFragment
import firstpage.SecondPageFragment
import firstpage.ThirdPageFragment
import app.onboarding2.VslOnboardingFragment
import screen.FullScreenAdConfig
import screen.NativeAdConfig
import base.OnboardingHost
import page.BannerAdHelper
import prefs.PreferenceUtils
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import app.onboarding.OnboardingConfigBase
import com.elrino.firstopen.R
import com.facebook.appevents.m_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.launch
import nativead.preload.NativeAdPreloader

class VslTemplate4OnboardingActivity : OnboardingHost() {

    /**
     * Lazy, so the registry is read on first access only, and getLayoutRes and getPages share the
     * same config object.
     */
    private val onboardingData by lazy {
        AppLogger.instance.getSourceRegistry().onboardingConfig
    }

    override fun getLayoutRes(): Int {
        // Reading the property creates the onboarding config before the layout is set
        onboardingData
        return R.layout.activity_onboarding
    }

    override fun getViewPager(): ViewPager {
        return findViewById(R.id.viewPagerOnboarding)
    }

    fun getDotsIndicator(): DotsIndicator {
        return findViewById(R.id.indicatorPageOnboarding)
    }

    override fun getConfig(): OnboardingConfigBase {
        return Vsl4Setup.getPreferences()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both ids are checked before super.initView, so a layout missing either view fails with a
        // message naming the id.
        if (findViewById<ViewPager>(R.id.viewPagerOnboarding) == null) {
            throw IllegalArgumentException("Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml")
        }
        if (findViewById<DotsIndicator>(R.id.indicatorPageOnboarding) == null) {
            throw IllegalArgumentException("Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml")
        }
        super.initView(savedInstanceState)
        getDotsIndicator().setViewPager(getViewPager())
    }

    /**
     * Each listItem becomes one page; an item that is neither native nor full-screen ends in
     * error, which aborts the whole list.
     */
    override fun getPages(): ArrayList<BannerAdHelper> {
        return onboardingData.listItem.mapIndexed { index, config ->
            when (config) {
                is NativeAdConfig -> {
                    val adConfig =
                        if (index == 0) {
                            // Lookup runs in two stages: the three keys are tried in order against
                            // AdPreloadManager.isPreloaded, and only if none match are they tried
                            // in the same order against NativeAdPreloader.isReady.
                            val loadedAd = if (AdPreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) {
                                AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                            } else if (AdPreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")) {
                                AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                            } else if (AdPreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")) {
                                AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                            } else {
                                val pre = NativeAdPreloader.getInstance()
                                if (pre.isReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) {
                                    AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                                } else if (pre.isReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")) {
                                    AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                                } else if (pre.isReady("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")) {
                                    AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                                } else {
                                    null
                                }
                            }
                            val defaultAdUnit =
                                AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
                            // Starts as the all-price unit and is replaced only by the branches
                            // below.
                            var adUnitId = defaultAdUnit.adUnitId
                            if (loadedAd != null) {
                                // check enable load more all price
                                if (FeatureKeys.store.isEnabled(AllPriceFlag.key)) {
                                    adUnitId = AdUnitIdDouble(
                                        (loadedAd.adUnitId as AdUnitIdSingle).adUnitId,
                                        (adUnitId as AdUnitIdSingle).adUnitId
                                    )
                                } else {
                                    adUnitId = loadedAd.adUnitId
                                }
                            } else {
                                // With no ad found, the 2FLOOR unit is paired with the all-price
                                // unit if TwoFloorFlag, NativeOnboardingKey or TwoFloorBackupFlag
                                // is on; otherwise the single all-price unit stays.
                                val store = FeatureKeys.store
                                val defaultEnable = store.isEnabled(TwoFloorFlag.key)
                                        || store.isEnabled(NativeOnboardingKey.key)
                                        || store.isEnabled(TwoFloorBackupFlag.key)
                                if (defaultEnable) {
                                    adUnitId = AdUnitIdDouble(
                                        (AdPlacementKeys.getConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitIdSingle).adUnitId,
                                        (adUnitId as AdUnitIdSingle).adUnitId
                                    )
                                }
                            }
                            // Floor and priceKey fall back to the all-price config when no ad was
                            // found; the last argument is true if any of the four flags is on.
                            val newConfig = AdConfig(
                                adUnitId,
                                loadedAd?.floor ?: defaultAdUnit.floor,
                                loadedAd?.priceKey ?: defaultAdUnit.priceKey,
                                FeatureKeys.store.isEnabled(TwoFloorFlag.key)
                                        || FeatureKeys.store.isEnabled(NativeOnboardingKey.key)
                                        || FeatureKeys.store.isEnabled(TwoFloorBackupFlag.key)
                                        || FeatureKeys.store.isEnabled(AllPriceFlag.key)
                            )
                            // The fragment class follows only AdPreloadManager.isPreloaded, not
                            // the isReady fallback. Example: an ad found only through
                            // NativeAdPreloader for 2FLOOR_1 gives that key's ad config but
                            // FourthPageFragment.
                            val fragment: OnboardingPageFragment = if (AdPreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) {
                                FirstPageFragment()
                            } else if (AdPreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")) {
                                SecondPageFragment()
                            } else if (AdPreloadManager.isPreloaded("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")) {
                                ThirdPageFragment()
                            } else {
                                FourthPageFragment()
                            }
                            fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to config)
                            // return@mapIndexed makes this the page for index 0 directly, skipping
                            // the NativeOnboardingFragment built below; its id is fixed at 0L.
                            return@mapIndexed BannerAdHelper(
                                fragment,
                                0L,
                                newConfig,
                                createController(newConfig)
                            )
                        } else {
                            // Later native pages build their config from the item's own ids and
                            // the preload key for their index.
                            val sourceConfig = config.sourceConfig
                            val ids = sourceConfig.ids
                            val key = AdPreloadManager.getPreloadKey(index)
                            AdPlacementKeys.createAdConfig(index, key, ids)
                        }
                    val fragment = NativeOnboardingFragment().apply {
                        arguments = bundleOf(
                            "ARG_SCREEN_TYPE" to config
                        )
                    }
                    // The page id is the list index, and the same adConfig drives the controller.
                    BannerAdHelper(fragment, index.toLong(), adConfig, createController(adConfig))
                }

                is FullScreenAdConfig -> {
                    val fragment = VslOnboardingFragment().apply {
                        arguments = bundleOf(
                            "ARG_SCREEN_TYPE" to config
                        )
                    }
                    // Every full-screen page gets id 2L, whatever its position in the list.
                    BannerAdHelper(fragment, 2L, null, null)
                }

                else -> {
                    error("No type declare for ${config.javaClass.simpleName}")
                }
            }
        } as ArrayList<BannerAdHelper>
    }

    /**
     * The event is logged and onboarding is disabled before render receives the extras with the
     * selected language code added.
     */
    override fun finishOnboarding() {
        m_2.a?.logEvent("complete_ob_flow", null)
        Vsl4Setup.getPreferences().disableOnboarding()
        // An empty Bundle stands in when the launching intent has no extras, so putString always
        // has a target.
        val extras = intent.extras ?: Bundle(0)
        with(AppLogger.instance) {
            extras.putString(
                "ARG_KEY_SELECTED_LANGUAGE_CODE",
                Vsl4Setup.getPreferences().getSelectedLanguage()
            )
            render(extras)
        }
    }

    /**
     * Only positions 0 and 1 start preloads; any other position does nothing.
     */
    override fun preloadAdsForPage(position: Int) {
        when (position) {
            0 -> {
                // On page 0, the native ad for listItem[1] is preloaded with the same index and
                // key getPages uses for it; reading index 1 needs at least two items, and an empty
                // ids list skips the preload.
                if (FeatureKeys.store.isEnabled(PreloadSecondPageNativeFlag.key)) {
                    val result =
                        AppLogger.instance.getSourceRegistry().onboardingConfig.listItem[1].sourceConfig
                    val config =
                        if (result.ids.isNotEmpty())
                            AdPlacementKeys.createAdConfig(1,
                                AdPreloadManager.getPreloadKey(1),
                                result.ids)
                        else null
                    config?.let { AdDisplayUtils.preloadNative(NativeAdPreloader.getInstance(), this, it) }
                }
                // PreferenceUtils is asked about the full-screen 2FLOOR key, and the config that
                // is then preloaded is built from the 2FLOOR_1 key.
                if (FeatureKeys.store.isEnabled(FullScreenNativeFlag.key)) {
                    if (PreferenceUtils.isPreloadAllowed(
                            NativeAdPreloader.getInstance(),
                            "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR"
                        )
                    ) {
                        AdDisplayUtils.preloadNative(
                            NativeAdPreloader.getInstance(), this, AdPlacementKeys.getFullScreenNativeConfig(
                                "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"
                            )
                        )
                    }
                }
            }

            1 -> {
                // Any one of the four full-screen flags is enough to start the full-screen native
                // preload.
                if (FeatureKeys.store.isEnabled(FullScreenFlag.key)
                    || FeatureKeys.store.isEnabled(FullScreenNativeFlag.key)
                    || FeatureKeys.store.isEnabled(FullScreenNativeAltFlag.key)
                    || FeatureKeys.store.isEnabled(FullScreenNativeBackupFlag.key)
                ) {
                    // Run in lifecycleScope, so the coroutine is cancelled when the activity's
                    // lifecycle is destroyed.
                    lifecycleScope.launch {
                        AdPreloadManager.preloadFullScreenNative(this@VslTemplate4OnboardingActivity)
                    }
                }
                // On page 1, the native ad for listItem[3] is preloaded with index 3's key; this
                // needs at least four items, and an empty ids list skips it.
                if (FeatureKeys.store.isEnabled(PreloadFourthPageNativeFlag.key)) {
                    val result =
                        AppLogger.instance.getSourceRegistry().onboardingConfig.listItem[3].sourceConfig
                    val config =
                        if (result.ids.isNotEmpty())
                            AdPlacementKeys.createAdConfig(
                                3,
                                AdPreloadManager.getPreloadKey(3),
                                result.ids
                            )
                        else null
                    config?.let { AdDisplayUtils.preloadNative(NativeAdPreloader.getInstance(), this, it) }
                }
            }
        }
    }
}
