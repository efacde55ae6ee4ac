/*
 * Runs a full-screen native ad page in the onboarding flow, which advances once canAdvance becomes
 * true. createNativeAdHelper picks cached floor and all-price ad entries and combines their unit
 * ids according to the placement flags. It turns them into an AdRequestConfig and asks the hosting
 * FOCoreOnboardingActivity to build the helper, which prepareAdView then binds in lifecycleScope.
 * onViewCreated checks the layout before the base class runs, then observes canAdvance, so a true
 * value from either onNativeAdLoaded or the next button leads to nextOnboarding.
 */
package onboarding.ad

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import placement.AdPlacementKeys as AdCacheManager
import ads.AdConfig as AdRequestConfig
import app.common.FirstOpenSdk
import app.common.contains
import app.ads.ActionButtonController as NativeAdHelper
import screen.FullScreenAdConfig as FullScreenNativeConfig
import flags.AdPlacementFlag
import flags.FloorPlacementFlag
import flags.FloorPlacementFlagAlt
import config.FeatureKeys.flagStore as FlagStore
import flags.FullScreenPlacementFlag
import app.adunit.AdUnitId
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import com.elrino.firstopen.core.onboarding.FOCoreOnboardingActivity
import com.elrino.firstopen.core.onboarding.FullScreenOnboardingFragment
import com.elrino.firstopen.vsltemplate1.R
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

/**
 * Full-screen ad page. It moves to the next page once canAdvance turns true, either when the native
 * ad loads or when the next button is tapped.
 */
class FullScreenAdOnboardingFragment : FullScreenOnboardingFragment() {
    /**
     * Read lazily from the arguments; requireNotNull throws if the fragment was created without a
     * parcelable under CONFIG_KEY, and layoutId depends on it.
     */
    private val config: FullScreenNativeConfig by lazy {
        requireNotNull(arguments?.getParcelable<FullScreenNativeConfig>(CONFIG_KEY))
    }
    /**
     * Starts with no value (null), not false; the code here only ever sets true.
     */
    val canAdvance: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Looked up through requireView on every access, so these are usable only while the view
     * exists; onViewCreated checks that both ids are present.
     */
    override val nativeAdView: FrameLayout
        get() = requireView().findViewById(R.id.nativeAdView)
    override val shimmerContainer: ShimmerFrameLayout
        get() = requireView().findViewById(R.id.shimmer_container_native)

    override val layoutId: Int
        get() = config.layoutId

    override fun prepareAdView() {
        val helper = nativeAdHelper
        if (helper != null) {
            // bindNativeAd suspends, so it runs in the fragment's lifecycleScope and is cancelled
            // with the fragment.
            lifecycleScope.launch {
                bindNativeAd(helper)
            }
        }
        (activity as VslFOOnboardingActivity).frameView.visibility =
            if (canAdvance.value == false) View.INVISIBLE else View.VISIBLE
        // In the visibility chosen above, a null or true canAdvance leaves the host frame visible;
        // only an explicit false hides it.
        super.prepareAdView()
    }

    override fun setNextButtonListener() {
        requireView().findViewById<View>(R.id.btnNextOnboarding)?.setOnClickListener {
            // Tapping next goes through the same canAdvance observer as a loaded ad, so
            // nextOnboarding is reached from one place.
            canAdvance.value = true
        }
    }

    override fun onNativeAdLoaded() {
        canAdvance.value = true
    }

    // Picks the first preloaded floor ad and, depending on the placement flags,
    // pairs its unit id with the all-price unit id.
    override fun createNativeAdHelper(): NativeAdHelper? {
        val sdk = FirstOpenSdk.instance
        // Checked in order 2FLOOR, then _1, then _2; the first key present in the cache wins, and
        // none gives null.
        val floorAd = if (sdk.adCache().contains("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")) {
            AdCacheManager.get("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")
        } else if (sdk.adCache().contains("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")) {
            AdCacheManager.get("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
        } else if (sdk.adCache().contains("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")) {
            AdCacheManager.get("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_2")
        } else {
            null
        }
        val allPriceAd = AdCacheManager.get("PRELOAD_KEY_NATIVE_OB_FULL_SCR_ALL_PRICE")
        // Worked cases: floor ad with AdPlacementFlag gives a double id of floor plus all-price;
        // floor ad without it gives the floor id alone; no floor ad and none of the three flags
        // gives the all-price id or null; otherwise a double id is built from the 2FLOOR entry.
        val adUnitId: AdUnitId? = if (floorAd != null) {
            if (FlagStore.isEnabled(AdPlacementFlag)) {
                val floorId = floorAd.adUnitId as AdUnitIdSingle
                val allPriceId = allPriceAd!!.adUnitId as AdUnitIdSingle
                AdUnitIdDouble(floorId.adUnitId, allPriceId.adUnitId)
            } else {
                floorAd.adUnitId
            }
        } else if (!FlagStore.isEnabled(FullScreenPlacementFlag) &&
            !FlagStore.isEnabled(FloorPlacementFlag) &&
            !FlagStore.isEnabled(FloorPlacementFlagAlt)
        ) {
            allPriceAd?.adUnitId
        } else {
            val defaultFloorAd = AdCacheManager.get("PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR")!!
            val floorId = defaultFloorAd.adUnitId as AdUnitIdSingle
            val allPriceId = allPriceAd!!.adUnitId as AdUnitIdSingle
            AdUnitIdDouble(floorId.adUnitId, allPriceId.adUnitId)
        }
        // Both the preload key and the layout prefer the floor ad and fall back to the all-price
        // ad.
        val preloadKey = floorAd?.priceKey ?: allPriceAd?.priceKey
        val layoutId = floorAd?.floor ?: allPriceAd?.floor
        // All three parts are needed; a missing id or layout, or an empty key, yields no config
        // and so no helper.
        val requestConfig = if (adUnitId != null && layoutId != null && !preloadKey.isNullOrEmpty()) {
            val useFloorFlags = FlagStore.isEnabled(FullScreenPlacementFlag) ||
                FlagStore.isEnabled(FloorPlacementFlag) ||
                FlagStore.isEnabled(FloorPlacementFlagAlt) ||
                FlagStore.isEnabled(AdPlacementFlag)
            AdRequestConfig(adUnitId, layoutId, preloadKey, useFloorFlags)
        } else {
            null
        }
        // A null helper makes prepareAdView skip binding.
        return if (requestConfig != null) {
            (requireActivity() as FOCoreOnboardingActivity).buildNativeAdHelper(requestConfig)
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails fast with IllegalArgumentException when the layout lacks a required view.
        require(view.findViewById<View>(R.id.nativeAdView) != null) { "Require id nativeAdView as FrameLayout for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View>(R.id.shimmer_container_native) != null) { "Require id shimmer_container_native as ShimmerFrameLayout for fragment_onboarding_ad_full_screen.xml" }
        require(view.findViewById<View>(R.id.fullScreenDefaultView) != null) { "Require id fullScreenDefaultView as View for fragment_onboarding_ad_full_screen.xml" }
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view; LiveData replays
        // the latest value, so an observer registered while canAdvance is already true calls
        // nextOnboarding once it becomes active.
        canAdvance.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                nextOnboarding()
            }
        }
    }
}
