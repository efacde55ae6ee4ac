package com.elrino.firstopen.core.onboarding

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.ButtonStyle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch
import nativead.ActionButtonController
import nativead.NativeLoadState

/**
 * An onboarding page filled by a full-screen native ad. The subclass gives the views and the ad
 * controller; with no controller, or when the ad fails to load, the page is skipped when shown.
 */
abstract class FullScreenOnboardingFragment : Fragment(R.layout.fragment_onboarding_ad_full_screen) {

    /** What the page tells its host. */
    interface Listener {
        fun goToPresentAfterOnBoarding()
        fun fetchAdSuccess()
    }

    val listener: Listener?
        get() = activity as? Listener

    private var controller: ActionButtonController? = null
    private var adFailed = false

    abstract fun nativeAdView(): FrameLayout

    abstract fun shimmerContainer(): ShimmerFrameLayout

    abstract fun screenType(): Int

    abstract fun createActionController(): ActionButtonController?

    fun actionController(): ActionButtonController? = controller

    open fun onPrepareView() {}

    open fun setupSkipButton() {}

    open fun onAdRequested() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = createActionController()
        onPrepareView()
        setupSkipButton()
        val adController = controller
        if (adController == null) {
            nativeAdView().isVisible = false
            shimmerContainer().isVisible = false
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adController.adState.collect { state ->
                if (state == NativeLoadState.Failed) {
                    adFailed = true
                    if (isResumed) listener?.goToPresentAfterOnBoarding()
                }
            }
        }
        adController.setAdContainer(nativeAdView())
        adController.setShimmerContainer(shimmerContainer())
        onAdRequested()
        adController.loadAd(ButtonStyle.DEFAULT)
    }

    override fun onResume() {
        super.onResume()
        // A page with no ad to show is passed over.
        if (controller == null || adFailed) listener?.goToPresentAfterOnBoarding()
    }
}
