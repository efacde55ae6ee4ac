/*
 * Builds the onboarding pager from the registry's page configs: each entry becomes a
 * full-screen-ad fragment for a FullScreenAdConfig, or a standard ad fragment otherwise, with its
 * config passed as an argument. The base host drives the pager through the layout, pager and pages
 * given here. When the flow ends, finishOnboarding logs completion, turns onboarding off and
 * passes the selected language on.
 */
package com.elrino.firstopen.vsltemplate1.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.ixvero.TesterBroadcastReceiver
import app.onboarding.OnboardingConfigBase
import base.OnboardingHost
import com.elrino.firstopen.vsltemplate1.R
import com.facebook.appevents.m_2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import logging.AppLogger
import onboarding.ad.FullScreenAdOnboardingFragment
import onboarding.ad.OnboardingAdFragment
import page.BannerAdHelper
import screen.FullScreenAdConfig
import screen.NativeAdConfig
import screen.SourceRegistry

/** Template-1 onboarding pager: the registry's pages, then the SDK's finish and the home screen. */
class VslFOOnboardingActivity : OnboardingHost() {

    /** The frame under the pages (the page indicator); pages hide it while a full-screen ad shows. */
    val frameView: View
        get() = findViewById(R.id.indicatorPageOnboarding)

    override fun getLayoutRes(): Int = R.layout.activity_onboarding

    override fun getViewPager(): ViewPager = findViewById(R.id.viewPagerOnboarding)

    override fun getConfig(): OnboardingConfigBase = TesterBroadcastReceiver

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Binds the dots to the same pager the base host uses, so they follow each page change.
        findViewById<DotsIndicator>(R.id.indicatorPageOnboarding).setViewPager(getViewPager())
    }

    override fun getPages(): ArrayList<BannerAdHelper> =
        ArrayList(SourceRegistry.instance.onboardingConfig.listItem.mapIndexed { index, config ->
            val fragment = if (config is FullScreenAdConfig) FullScreenAdOnboardingFragment() else OnboardingAdFragment()
            // This key equals OnboardingFragment.CONFIG_KEY, so a change on one side has to be
            // made on the other.
            fragment.arguments = bundleOf("ARG_SCREEN_TYPE" to config)
            // The list position becomes the page's id, so the third config gets id 2.
            BannerAdHelper(fragment, index.toLong(), null, null)
        })

    override fun finishOnboarding() {
        m_2.a?.logEvent("complete_ob_flow", null)
        TesterBroadcastReceiver.disableOnboarding()
        // Reuses the launching intent's extras, or an empty bundle when there are none, so
        // incoming extras travel on with the language code.
        val extras = intent.extras ?: Bundle(0)
        extras.putString("ARG_KEY_SELECTED_LANGUAGE_CODE", TesterBroadcastReceiver.getSelectedLanguage())
        TesterBroadcastReceiver.notifyReady(this, extras)
        AppLogger.onAppFinish(this, extras)
    }
}
