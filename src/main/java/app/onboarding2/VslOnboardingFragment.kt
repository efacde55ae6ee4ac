/*
 * Runs a full-screen onboarding page that hosts a native ad, choosing which ad unit to request
 * from preloaded placements and active flow flags. createActionController picks a floor placement,
 * first one already holding an ad and then one that is ready, and turns it, alone or paired with
 * the all-price placement, into an AdConfig passed to the activity's showAd. A lazily built
 * boolean LiveData acts as the page's go-ahead flag: the ad load states collected in onPrepareView
 * and onAdRequested update it, and every true value reaching the observer set in onViewCreated
 * calls fetchAdSuccess. onViewCreated checks that the layout has the three required views before
 * the base class runs.
 */
package app.onboarding2

import acl.FlowAcl
import acl.FlowAclFeature
import ads.AdConfig
import app.ads.ActionButtonController
import placement.AdPlacementKeys
import adstate.NativeLoadState
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import com.elrino.firstopen.R
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.FullScreenOnboardingFragment
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.AppLogger
import nativead.preload.NativeAdPreloader
import screen.FullScreenAdConfig

open class VslOnboardingFragment : FullScreenOnboardingFragment() {

    /**
     * Read from the fragment arguments on first use only, and throws if they lack the entry, so
     * screenType must not be called before arguments are set.
     */
    private val screenTypeArg: FullScreenAdConfig by lazy {
        arguments?.getParcelable("ARG_SCREEN_TYPE")
            ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    /**
     * requireView throws outside the view lifecycle; onViewCreated has already confirmed this id
     * exists as a FrameLayout.
     */
    final override fun nativeAdView(): FrameLayout {
        return requireView().findViewById(R.id.nativeAdView)
    }

    final override fun shimmerContainer(): ShimmerFrameLayout {
        return requireView().findViewById(R.id.shimmer_container_native)
    }

    final override fun screenType(): Int {
        return screenTypeArg.type
    }

    // True when no full-screen flow is active, or when offline with no preloaded full-screen native ad
    private val stateLiveData: MutableLiveData<Boolean> by lazy {
        // Built on first access, which needs an attached activity. Because && binds tighter than
        // ||, an online device with the FULLSCREEN flow active gives false || !(true), so the flag
        // starts false and fetchAdSuccess waits for a later true.
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        val flowAcl = FlowAcl.instance
        MutableLiveData(
            (activeNetworkInfo == null || !activeNetworkInfo.isConnected)
                    && !NativeAdPreloader.getInstance().hasAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                    && !NativeAdPreloader.getInstance().hasAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                    && !NativeAdPreloader.getInstance().hasAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                    && !NativeAdPreloader.getInstance().hasAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
                    || !(flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN)
                    || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_PRE_ONBOARDING)
                    || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_POST_ONBOARDING)
                    || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_ALL_ONBOARDING))
        )
    }

    final override fun onPrepareView() {
        // With no action controller no load states are collected, so the flag keeps its starting
        // value.
        actionController()?.let { controller ->
            lifecycleScope.launch {
                // The collection stops when the fragment drops below STARTED and restarts on
                // return, and collectLatest drops handling of an older state when a newer one
                // arrives.
                this@VslOnboardingFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    adState.collectLatest { state ->
                        when (state) {
                            is NativeLoadState.Loading -> {
                                // False while loading keeps the observer from calling
                                // fetchAdSuccess.
                                stateLiveData.value = false
                            }

                            NativeLoadState.Success -> {
                                // Becomes true on a successful load, which makes the observer call
                                // fetchAdSuccess.
                                stateLiveData.value = true
                            }

                            NativeLoadState.Impression -> {
                                // Only when the controller has no native ad view: the dots come
                                // back and the default full-screen view is hidden, so the page
                                // shows without the ad layout.
                                if (controller.nativeAdView == null) {
                                    (activity as VslTemplate4OnboardingActivity).getDotsIndicator().isVisible =
                                        true
                                    requireView().findViewById<View>(R.id.fullScreenDefaultView).isVisible =
                                        false
                                }
                            }

                            NativeLoadState.Click -> {

                            }

                            NativeLoadState.Failed -> {

                            }
                        }
                    }
                }
            }
        }
        (activity as VslTemplate4OnboardingActivity).getDotsIndicator().isInvisible =
            stateLiveData.value == false
        // The dots indicator was just set from the flag's value at this moment, making it
        // invisible only when the flag is false; the base preparation runs after that.
        super.onPrepareView()
    }


    final override fun setupSkipButton() {
        // If the layout has no skip button the safe call leaves nothing wired, and a click skips
        // the rest straight to the after-onboarding step.
        requireView().findViewById<View>(R.id.btn_skip)?.setOnClickListener {
            listener?.goToPresentAfterOnBoarding()
        }
    }

    final override fun onAdRequested() {
        // postValue may be called from any thread; the true value reaches the main thread later
        // and the observer then calls fetchAdSuccess.
        stateLiveData.postValue(true)
    }

    final override fun createActionController(): ActionButtonController? {
        val nativeOnboardingPreloadState = NativeAdPreloader.getInstance()
        // Placements that already hold an ad win over ones that are only ready, each pass checking
        // 2FLOOR, then _1, then _2. For example, if _1 has an ad and 2FLOOR is only ready, _1 is
        // chosen; with none of them the result is null.
        val loadedLevelOnboardingFullScreen = when {
            nativeOnboardingPreloadState.hasAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> {
                AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
            }

            nativeOnboardingPreloadState.hasAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> {
                AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
            }

            nativeOnboardingPreloadState.hasAd("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
                AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
            }

            else -> {
                when {
                    nativeOnboardingPreloadState.isReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR") -> {
                        AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                    }

                    nativeOnboardingPreloadState.isReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1") -> {
                        AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
                    }

                    nativeOnboardingPreloadState.isReady("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2") -> {
                        AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
                    }

                    else -> {
                        null
                    }
                }
            }
        }


        // Looked up whatever the preload state, because it serves as a paired second id, a
        // fallback id and a fallback for floor and price key.
        val loadedNativeOnboardingAllPriceFullScreen =
            AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        val flowAcl = FlowAcl.instance
        // With a floor placement found and the all-onboarding flow on, the ad unit pairs the floor
        // id with the all-price id; both must be single ids.
        val id = if (loadedLevelOnboardingFullScreen != null) {
            if (flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_ALL_ONBOARDING))
                AdUnitIdDouble(
                    (loadedLevelOnboardingFullScreen.adUnitId as AdUnitIdSingle).adUnitId,
                    (loadedNativeOnboardingAllPriceFullScreen!!.adUnitId as AdUnitIdSingle).adUnitId,
                )
            else
                loadedLevelOnboardingFullScreen.adUnitId
        } else {
            // With no floor placement, any of these three flows still pairs the 2FLOOR config's id
            // with the all-price id; otherwise only the all-price id is used, or null if that
            // config is absent.
            if (flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN)
                || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_PRE_ONBOARDING)
                || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_POST_ONBOARDING)
            ) {
                AdUnitIdDouble(
                    (AdPlacementKeys.adConfig("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")!!.adUnitId as AdUnitIdSingle).adUnitId,
                    (loadedNativeOnboardingAllPriceFullScreen!!.adUnitId as AdUnitIdSingle).adUnitId,
                )
            } else
                loadedNativeOnboardingAllPriceFullScreen?.adUnitId
        }

        // Floor and price key come from the chosen floor placement and fall back to the all-price
        // one.
        val priority =
            loadedLevelOnboardingFullScreen?.floor
                ?: loadedNativeOnboardingAllPriceFullScreen?.floor
        val tagId =
            loadedLevelOnboardingFullScreen?.priceKey
                ?: loadedNativeOnboardingAllPriceFullScreen?.priceKey

        // An ad is requested only with an id, a floor and a non-empty price key; otherwise no
        // controller is returned.
        if (id != null && priority != null && !tagId.isNullOrEmpty()) {
            // Transparent background whenever any full-screen flow is on, the same flows that keep
            // the go-ahead flag from starting true.
            val isTransparentBackground =
                flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN)
                        || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_PRE_ONBOARDING)
                        || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_POST_ONBOARDING)
                        || flowAcl.isUsingFlow(FlowAclFeature.FULLSCREEN_NATIVE_ALL_ONBOARDING)
            // The host activity must be a FOCoreOnboardingActivity; its showAd decides the
            // returned controller.
            return (requireActivity() as FOCoreOnboardingActivity).showAd(
                AdConfig(
                    id,
                    priority,
                    tagId,
                    isTransparentBackground
                )
            )
        }
        return null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.log("VslTemplate4Onboarding3BaseFragment is showing")
        // Checked before super so a layout missing a view fails here with a clear message rather
        // than in the accessors above.
        if (view.findViewById<FrameLayout>(R.id.nativeAdView) == null)
            throw IllegalArgumentException("Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml")
        if (view.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native) == null)
            throw IllegalArgumentException("Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml")
        if (view.findViewById<View>(R.id.fullScreenDefaultView) == null)
            throw IllegalArgumentException("Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml")
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle so updates stop when the view is destroyed. Only a true
        // value triggers fetchAdSuccess.
        stateLiveData.observe(viewLifecycleOwner) {
            if (it) {
                listener?.fetchAdSuccess()
            }
        }
    }
}
