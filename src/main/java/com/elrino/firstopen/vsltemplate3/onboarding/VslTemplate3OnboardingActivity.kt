/*
 * Hosts the template 3 onboarding pager: it reads the onboarding config once from
 * OnboardingNavigator.instance's source registry, turns each item into a BannerAdHelper page, and
 * at the end clears the onboarding flag and passes the intent extras to render. getLayoutRes reads
 * the config before the layout is set, and initView checks the pager and dots views before binding
 * them. For native pages the first one picks its ad unit from whichever OB1 two-floor preload key
 * already holds an ad, then pairs it with the all-price unit or not according to feature flags.
 * Every other native page builds its config from its own ids, and full-screen pages carry no ad
 * config.
 */
package com.elrino.firstopen.vsltemplate3.onboarding

import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import base.OnboardingHost
import app.onboarding.OnboardingConfigBase
import flags.AllPriceFlag
import config.FeatureKeys as FeatureFlags
import flags.TwoFloorAltFlag
import flags.TwoFloorBackupFlag
import flags.TwoFloorFlag
import fragments.FullScreenFragment
import fragments.NativeFragment
import preloading.AdPreloadManager
import logging.AppLogger as OnboardingNavigator
import nativead.preload.NativeAdPreloader
import placement.AdPlacementKeys as AppSettings
import setup.Vsl3Setup
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.elrino.firstopen.R
import com.facebook.appevents.m_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ads.AdConfig
import page.BannerAdHelper
import screen.FullScreenAdConfig
import screen.NativeAdConfig

class VslTemplate3OnboardingActivity : OnboardingHost() {

    /**
     * Lazy, so the registry is read on first access only, and getLayoutRes and getPages share the
     * same config object.
     */
    private val onboardingData by lazy {
        OnboardingNavigator.instance.getSourceRegistry().onboardingConfig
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
        return Vsl3Setup.getPreferences()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both ids are checked before super.initView, so a layout missing either view fails with a
        // message naming the id.
        if (findViewById<ViewPager>(R.id.viewPagerOnboarding) == null) {
            throw IllegalArgumentException(
                "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
            )
        }
        if (findViewById<DotsIndicator>(R.id.indicatorPageOnboarding) == null) {
            throw IllegalArgumentException(
                "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
            )
        }
        super.initView(savedInstanceState)
        getDotsIndicator().setViewPager(getViewPager())
    }

    /**
     * Each listItem becomes one page at its own position; an item that is neither native nor
     * full-screen ends in error, which aborts the whole list.
     */
    override fun getPages(): ArrayList<BannerAdHelper> {
        return onboardingData.listItem.mapIndexed { index, config ->
            when (config) {
                is NativeAdConfig -> {
                    val adConfig =
                        if (index == 0) {
                            val pre = NativeAdPreloader.getInstance()
                            // Keys are tried in the order 2FLOOR, 2FLOOR_1, 2FLOOR_2, and the
                            // first with an ad wins, so if both 2FLOOR and 2FLOOR_1 hold ads,
                            // 2FLOOR's config is used.
                            val loadedAd = if (pre.hasAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR")) {
                                AppSettings.getAdConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR")
                            } else if (pre.hasAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")) {
                                AppSettings.getAdConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_1")
                            } else if (pre.hasAd("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")) {
                                AppSettings.getAdConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR_2")
                            } else {
                                null
                            }
                            val defaultAdUnit = AppSettings.getAdConfig("PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
                            // Starts as the all-price unit and is replaced only by the branches
                            // below.
                            var adUnitId = defaultAdUnit.adUnitId
                            if (loadedAd != null) {
                                // With AllPriceFlag the unit becomes a pair, loaded unit first and
                                // all-price second; both casts require AdUnitIdSingle, or a
                                // ClassCastException is thrown.
                                if (FeatureFlags.store.isEnabled(AllPriceFlag.key)) {
                                    adUnitId = AdUnitIdDouble(
                                        (loadedAd.adUnitId as AdUnitIdSingle).adUnitId,
                                        (adUnitId as AdUnitIdSingle).adUnitId
                                    )
                                } else {
                                    adUnitId = loadedAd.adUnitId
                                }
                            } else {
                                // With no preloaded ad, the 2FLOOR unit is paired with the
                                // all-price unit only if one of the three two-floor flags is on;
                                // otherwise the single all-price unit stays.
                                val store = FeatureFlags.store
                                if (store.isEnabled(TwoFloorFlag.key) || store.isEnabled(TwoFloorAltFlag.key) || store.isEnabled(TwoFloorBackupFlag.key)) {
                                    adUnitId = AdUnitIdDouble(
                                        (AppSettings.getAdConfig("PRELOAD_KEY_NATIVE_OB1_2FLOOR").adUnitId as AdUnitIdSingle).adUnitId,
                                        (adUnitId as AdUnitIdSingle).adUnitId
                                    )
                                }
                            }
                            // Floor and priceKey come from the loaded config when there is one,
                            // else from the all-price config; the last argument is true if any of
                            // the four flags is on. Example: no preloaded ad and only AllPriceFlag
                            // on gives the single all-price unit, the all-price floor and
                            // priceKey, and true.
                            AdConfig(
                                adUnitId,
                                loadedAd?.floor ?: defaultAdUnit.floor,
                                loadedAd?.priceKey ?: defaultAdUnit.priceKey,
                                FeatureFlags.store.isEnabled(TwoFloorFlag.key) || FeatureFlags.store.isEnabled(
                                    TwoFloorAltFlag.key
                                ) || FeatureFlags.store.isEnabled(TwoFloorBackupFlag.key)
                                        || FeatureFlags.store.isEnabled(AllPriceFlag.key)
                            )
                        } else {
                            // Later native pages build their config from the item's own ids and
                            // the preload key for their index.
                            val sourceConfig = config.sourceConfig
                            val ids = sourceConfig.ids
                            val key = AdPreloadManager.getPreloadKey(index)
                            AppSettings.createAdConfig(index, key, ids)
                        }
                    val fragment = NativeFragment().apply {
                        arguments = bundleOf(
                            "ARG_SCREEN_TYPE" to config
                        )
                    }
                    // The page id is the list index, and the same adConfig drives the controller.
                    BannerAdHelper(fragment, index.toLong(), adConfig, createController(adConfig))
                }

                is FullScreenAdConfig -> {
                    val fragment = FullScreenFragment().apply {
                        arguments = bundleOf(
                            "ARG_SCREEN_TYPE" to config
                        )
                    }
                    BannerAdHelper(fragment, index.toLong(), null, null)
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
        Vsl3Setup.getPreferences().disableOnboarding()
        // An empty Bundle stands in when the launching intent has no extras, so putString always
        // has a target.
        val extras = intent.extras ?: Bundle(0)
        with(OnboardingNavigator.instance) {
            extras.putString(
                "ARG_KEY_SELECTED_LANGUAGE_CODE",
                Vsl3Setup.getPreferences().getSelectedLanguage()
            )
            render(extras)
        }
    }
}
