/*
 * Runs a regular onboarding page with a native ad slot, and from it starts ad work for later
 * pages. When preloadFlag is set, prepareAdView uses this page's step in the host activity. At
 * step 0 it passes the item-1 ad and, when gated, the 2FLOOR_1 entry to AdDisplayUtils.show. At
 * step 1 it starts the full-screen preload and passes the item-3 ad on. shouldShowAd maps the step
 * to a show flag, and the next button calls nextOnboarding directly.
 */
package onboarding.ad

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import placement.AdPlacementKeys as AdCacheManager
import preloading.AdPreloadManager as AdConfigHolder
import app.common.AdDisplayUtils
import app.common.FirstOpenSdk
import prefs.PreferenceUtils
import screen.NativeAdConfig
import screen.SourceRegistry
import flags.AdPlacementFlag
import flags.FloorPlacementFlag
import flags.FloorPlacementFlagAlt
import config.FeatureKeys.flagStore as FlagStore
import flags.FullScreenPlacementFlag
import flags.ShowAdFlag
import flags.ShowAdFlagOne
import flags.ShowAdFlagThree
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.OnboardingFragment
import com.elrino.firstopen.vsltemplate1.R
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

class OnboardingAdFragment : OnboardingFragment() {
    /**
     * Read lazily from the arguments; requireNotNull throws if the fragment was created without a
     * NativeAdConfig under CONFIG_KEY.
     */
    private val config: NativeAdConfig by lazy {
        requireNotNull(arguments?.getParcelable<NativeAdConfig>(CONFIG_KEY))
    }

    override val nativeAdView: FrameLayout
        get() = requireView().findViewById(R.id.nativeAdView)
    override val shimmerContainer: ShimmerFrameLayout
        get() = requireView().findViewById(R.id.shimmer_container_native)

    override val layoutId: Int
        get() = config.layoutId

    override fun prepareAdView() {
        if (preloadFlag.get()) {
            val onboardingActivity = activity as VslFOOnboardingActivity
            // getStep gives this fragment's position in the host activity, and that position
            // selects the branch below.
            val step = (hostActivity() as FOCoreOnboardingActivity).getStep(this)
            val sdk = FirstOpenSdk.instance
            when (step) {
                0 -> {
                    if (FlagStore.isEnabled(ShowAdFlagOne)) {
                        // listItem index 1 matches the index passed to fromAdUnitIds and
                        // preloadKey; with an empty id list, null is passed to show.
                        val preloadedAd = SourceRegistry.instance.onboardingConfig.listItem[1].sourceConfig
                        val layout = if (preloadedAd.ids.isNotEmpty()) {
                            AdCacheManager.fromAdUnitIds(1, AdConfigHolder.preloadKey(1), preloadedAd.ids)
                        } else {
                            null
                        }
                        AdDisplayUtils.show(sdk.adCache(), onboardingActivity, layout)
                    }
                    // Needs both the flag and the stored preference for the 2FLOOR key, but it
                    // then passes the 2FLOOR_1 entry.
                    if (FlagStore.isEnabled(FloorPlacementFlag) &&
                        PreferenceUtils.isFlagSet(sdk, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
                    ) {
                        AdDisplayUtils.show(
                            sdk.adCache(),
                            onboardingActivity,
                            AdCacheManager.get("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1"),
                        )
                    }
                }
                1 -> {
                    // These are the same four flags that set useFloorFlags on the full-screen
                    // page; the preload runs in the activity's lifecycleScope, so it is not tied
                    // to this fragment.
                    if (FlagStore.isEnabled(FullScreenPlacementFlag) ||
                        FlagStore.isEnabled(FloorPlacementFlag) ||
                        FlagStore.isEnabled(FloorPlacementFlagAlt) ||
                        FlagStore.isEnabled(AdPlacementFlag)
                    ) {
                        onboardingActivity.lifecycleScope.launch {
                            launchPreload(adUnitHolder = onboardingActivity)
                        }
                    }
                    // Same pattern as step 0, but for list item and preload index 3.
                    if (FlagStore.isEnabled(ShowAdFlagThree)) {
                        val preloadedAd = SourceRegistry.instance.onboardingConfig.listItem[3].sourceConfig
                        val layout = if (preloadedAd.ids.isNotEmpty()) {
                            AdCacheManager.fromAdUnitIds(3, AdConfigHolder.preloadKey(3), preloadedAd.ids)
                        } else {
                            null
                        }
                        AdDisplayUtils.show(sdk.adCache(), onboardingActivity, layout)
                    }
                }
                else -> Unit
            }
        }
        (activity as VslFOOnboardingActivity).frameView.visibility = View.VISIBLE
        // Unlike the full-screen page, this page always shows the host frame.
        super.prepareAdView()
    }

    override fun setNextButtonListener() {
        super.setNextButtonListener()
        // Called after super, so this listener replaces any click listener the base class set on
        // the button.
        requireView().findViewById<View>(R.id.btnNextOnboarding).setOnClickListener {
            nextOnboarding()
        }
    }

    override fun shouldShowAd(): Boolean {
        // Worked mapping: step 0 uses ShowAdFlag, 1 uses ShowAdFlagOne, 3 uses ShowAdFlagThree,
        // and any other step, such as 2, always shows the ad.
        return when ((hostActivity() as FOCoreOnboardingActivity).getStep(this)) {
            0 -> FlagStore.isEnabled(ShowAdFlag)
            1 -> FlagStore.isEnabled(ShowAdFlagOne)
            3 -> FlagStore.isEnabled(ShowAdFlagThree)
            else -> true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails fast with IllegalArgumentException when fragment_onboarding.xml lacks a required
        // view.
        require(view.findViewById<View>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding.xml" }
        require(view.findViewById<View>(R.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding.xml" }
        require(view.findViewById<View>(R.id.btnNextOnboarding) != null) { "Require id btnNextOnboarding as View for fragment_onboarding.xml" }
        super.onViewCreated(view, savedInstanceState)
    }
}
