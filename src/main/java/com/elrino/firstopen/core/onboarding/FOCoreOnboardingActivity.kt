package com.elrino.firstopen.core.onboarding

import androidx.fragment.app.Fragment
import app.locale.LocalizedActivity
import app.ads.ActionButtonController
import ads.AdConfig

/**
 * Host of the first-open onboarding pages: pages ask it for their step, their ad controller and
 * the next step; a full-screen page reports to it as its [FullScreenOnboardingFragment.Listener].
 */
abstract class FOCoreOnboardingActivity : LocalizedActivity(), FullScreenOnboardingFragment.Listener {

    /** The page position of [fragment], or -1. */
    abstract fun getStep(fragment: Fragment): Int

    /** Shows the next page, or ends the onboarding after the last one. */
    abstract fun nextStep()

    /** The native ad controller built for [fragment]'s page, if any. */
    open fun controllerFor(fragment: Fragment): ActionButtonController? = null

    fun showAd(config: AdConfig): ActionButtonController? = ActionButtonController(this, this, config)

    fun buildNativeAdHelper(config: AdConfig): ActionButtonController? = showAd(config)

    override fun goToPresentAfterOnBoarding() = nextStep()

    override fun fetchAdSuccess() {}
}
