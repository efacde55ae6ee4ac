package com.elrino.firstopen.core.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.adstyle.ButtonStyle
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads2.AdCallback
import app.model.AdInfo
import com.google.firebase.messaging.r_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ads.ActionButtonController
import adstate.NativeLoadState
import screen.PageConfig

/**
 * An onboarding page filled by a full-screen native ad. The subclass gives the views and the ad
 * controller; with no controller, or when the ad fails to load, the page is skipped when shown.
 * Template 4 uses the function hooks (nativeAdView(), onPrepareView, createActionController),
 * template 1 the property hooks (nativeAdView, prepareAdView, createNativeAdHelper, bindNativeAd).
 */
abstract class FullScreenOnboardingFragment : Fragment() {

    /** What the page tells its host. */
    interface Listener {
        fun goToPresentAfterOnBoarding()
        fun fetchAdSuccess()
    }

    val listener: Listener?
        get() = activity as? Listener

    private var controller: ActionButtonController? = null
    private var adFailed = false

    /** The page's native ad state, from its controller's callback. */
    val adState = MutableStateFlow<NativeLoadState>(NativeLoadState.Loading())

    open fun nativeAdView(): FrameLayout = nativeAdView

    open val nativeAdView: FrameLayout
        get() = nativeAdView()

    open fun shimmerContainer(): ShimmerFrameLayout = shimmerContainer

    open val shimmerContainer: ShimmerFrameLayout
        get() = shimmerContainer()

    open val layoutId: Int
        get() = requireArguments().getParcelable<PageConfig>(CONFIG_KEY)!!.layoutId

    open fun screenType(): Int = 0

    open fun createActionController(): ActionButtonController? = null

    open fun createNativeAdHelper(): ActionButtonController? = null

    fun actionController(): ActionButtonController? = controller

    val nativeAdHelper: ActionButtonController?
        get() = controller

    open fun onPrepareView() {}

    open fun prepareAdView() {}

    open fun setupSkipButton() {}

    open fun setNextButtonListener() {}

    open fun onAdRequested() {}

    open fun onNativeAdLoaded() {}

    /** Shows [helper]'s ad in this page's frame. */
    fun bindNativeAd(helper: ActionButtonController) {
        helper.setAdCallback(object : AdCallback() {
            override fun onNativeAdLoaded(adInfo: AdInfo) {
                adState.value = NativeLoadState.Success
            }

            override fun onAdLoadFailed(error: r_2) {
                adState.value = NativeLoadState.Failed
            }
        })
        helper.setAdContainer(nativeAdView())
        helper.setShimmerContainer(shimmerContainer())
        onAdRequested()
        helper.loadAd(ButtonStyle.DEFAULT)
    }

    fun nextOnboarding() {
        listener?.goToPresentAfterOnBoarding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ownController = createActionController()
        controller = ownController ?: createNativeAdHelper()
        onPrepareView()
        prepareAdView()
        setupSkipButton()
        setNextButtonListener()
        val adController = controller
        if (adController == null) {
            nativeAdView().isVisible = false
            shimmerContainer().isVisible = false
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adState.collect { state ->
                if (state == NativeLoadState.Success) onNativeAdLoaded()
                if (state == NativeLoadState.Failed) {
                    adFailed = true
                    if (isResumed) listener?.goToPresentAfterOnBoarding()
                }
            }
        }
        // A template-1 page binds its helper itself, in prepareAdView.
        if (ownController != null) bindNativeAd(ownController)
    }

    override fun onResume() {
        super.onResume()
        // A page with no ad to show is passed over, once the pager has settled on it.
        if (controller == null || adFailed) requireView().post { if (isResumed) listener?.goToPresentAfterOnBoarding() }
    }

    companion object {
        const val CONFIG_KEY = "ARG_SCREEN_TYPE"
    }
}
