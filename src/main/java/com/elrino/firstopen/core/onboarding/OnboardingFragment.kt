package com.elrino.firstopen.core.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import preloading.AdPreloadManager
import app.adstyle.ButtonStyle
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A template-1 onboarding page with a native ad: the layout and views come from the subclass, the
 * ad controller from the host; the ad shows only when [shouldShowAd] says so.
 */
abstract class OnboardingFragment : Fragment() {

    abstract val nativeAdView: FrameLayout
    abstract val shimmerContainer: ShimmerFrameLayout
    abstract val layoutId: Int

    /** True until this page has run its one-time preloads. */
    val preloadFlag = AtomicBoolean(true)

    fun hostActivity(): Activity = requireActivity()

    open fun shouldShowAd(): Boolean = true

    open fun setNextButtonListener() {}

    open fun prepareAdView() {
        preloadFlag.set(false)
        val controller = (hostActivity() as FOCoreOnboardingActivity).controllerFor(this)
        if (controller == null || !shouldShowAd()) {
            nativeAdView.isVisible = false
            shimmerContainer.isVisible = false
        } else {
            controller.setAdContainer(nativeAdView)
            controller.setShimmerContainer(shimmerContainer)
            controller.loadAd(ButtonStyle.DEFAULT)
        }
    }

    fun nextOnboarding() {
        (hostActivity() as FOCoreOnboardingActivity).nextStep()
    }

    /** Preloads the full-screen native ad of a later page. */
    suspend fun launchPreload(adUnitHolder: VslFOOnboardingActivity) {
        AdPreloadManager.preloadFullScreenNative(adUnitHolder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNextButtonListener()
        prepareAdView()
    }

    companion object {
        const val CONFIG_KEY = "ARG_SCREEN_TYPE"
    }
}
