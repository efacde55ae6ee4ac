/*
 * Hosts the onboarding pager, turning each entry of the onboarding config list into a
 * BannerAdHelper page and binding a dots indicator to that ViewPager. Native-ad entries get a
 * preload request and a controller built from their position, while full-screen entries get
 * neither. On finish it disables onboarding in the first-open config and passes the launch extras,
 * with the selected language code added, to AppLogger.onAppFinish.
 */
package com.elrino.firstopen.vsltemplate2.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.facebook.appevents.m_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.common.AppHelpers
import logging.AppLogger
import app.onboarding.OnboardingConfigBase
import base.OnboardingHost
import page.BannerAdHelper
import onboardingpages.FullScreenOnboardingFragment
import onboardingpages.NativeAdOnboardingFragment
import screen.FullScreenAdConfig
import screen.NativeAdConfig
import screen.OnboardingConfig
import app.preload.AdPreloader
import template2.Template2Store

class VslTemplate2OnboardingActivity : OnboardingHost() {

    /**
     * Lazy, so the SDK is asked only once per activity instance, and getLayoutRes and getPages
     * both read the same value.
     */
    private val configLazy: Lazy<OnboardingConfig> = lazy { Template2Store.sdk.getOnboardingConfig() }

    override fun getLayoutRes(): Int {
        // Initializes the onboarding config
        configLazy.value
        return com.elrino.firstopen.vsltemplate2.R.layout.activity_onboarding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Checked before super.initView so that a layout missing either id fails here with a
        // message naming the id, not later at first use.
        require(findViewById<View>(com.elrino.firstopen.vsltemplate2.R.id.viewPagerOnboarding) != null) {
            "Require id viewPagerOnboarding as ViewPager for activity_onboarding.xml"
        }
        require(findViewById<View>(com.elrino.firstopen.vsltemplate2.R.id.indicatorPageOnboarding) != null) {
            "Require id indicatorPageOnboarding as DotsIndicator for activity_onboarding.xml"
        }
        super.initView(savedInstanceState)
        // The indicator is bound only after super.initView has run and both ids were checked
        // above.
        dotsIndicator.setViewPager(getViewPager())
    }

    /**
     * Returns the first-open config, not the onboarding config held by configLazy, and
     * finishOnboarding reads the same first-open config.
     */
    override fun getConfig(): OnboardingConfigBase {
        return Template2Store.sdk.getFirstOpenConfig()
    }

    override fun getViewPager(): ViewPager =
        findViewById(com.elrino.firstopen.vsltemplate2.R.id.viewPagerOnboarding)
    /**
     * Looked up with findViewById on every access instead of being cached.
     */
    val dotsIndicator: DotsIndicator
        get() = findViewById(com.elrino.firstopen.vsltemplate2.R.id.indicatorPageOnboarding)

    override fun getPages(): ArrayList<BannerAdHelper> {
        // Page order and index follow listItem order, so the third entry gets index 2 for its
        // layout, its preload request and its helper.
        return ArrayList(configLazy.value.listItem.mapIndexed { index, entry ->
            when (entry) {
                is NativeAdConfig -> {
                    val mapper = entry.sourceConfig.ids
                    val layoutRes = AdPreloader.resolveLayoutForStep(index)
                    val request = AppHelpers.buildPreloadRequest(
                        index = index,
                        layoutRes = layoutRes,
                        mapper
                    )
                    BannerAdHelper(
                        fragment = NativeAdOnboardingFragment().apply {
                            // bundleOf throws IllegalArgumentException if the entry's type cannot
                            // be stored in a Bundle.
                            arguments = bundleOf("ARG_SCREEN_TYPE" to entry)
                        },
                        index = index,
                        request = request,
                        receiver = createController(request)
                    )
                }

                is FullScreenAdConfig -> {
                    // Full-screen pages skip createController, so no controller exists for them.
                    BannerAdHelper(
                        fragment = FullScreenOnboardingFragment().apply {
                            arguments = bundleOf("ARG_SCREEN_TYPE" to entry)
                        },
                        index = index,
                        request = null,
                        receiver = null,
                    )
                }

                else -> {
                    // Any other entry type aborts building the whole page list, not just that
                    // page.
                    throw IllegalStateException("No type declare for ${entry.javaClass.simpleName}")
                }
            }
        })
    }

    override fun finishOnboarding() {
        m_2.a?.logEvent("complete_ob_flow", null)
        val sdk = Template2Store.sdk
        sdk.getFirstOpenConfig().disableOnboarding()
        // Falls back to an empty Bundle when the activity was started without extras, so the
        // language code can always be added.
        val extras = intent.extras ?: Bundle(0)
        AppLogger.onAppFinish(this, extras.apply {
            putString("ARG_KEY_SELECTED_LANGUAGE_CODE", sdk.getFirstOpenConfig().getSelectedLanguage())
        })
    }
}
