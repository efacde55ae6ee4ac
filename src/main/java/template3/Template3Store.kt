package template3

import android.app.Activity
import addisplay.AdDisplayUtils
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import nativead.preload.NativeAdPreloader

/** The template-3 first-open SDK's ad settings: the language native unit and the preloads of the flow. */
object Template3Store {
    val sdk = Sdk()

    class Sdk {
        private val settings = AdSettings()
        fun getAdSettings(): AdSettings = settings
    }

    class NativeAd(val adUnitIds: List<String>) {
        /** Every layout type shows the same native layout. */
        fun layoutFor(layoutType: Int): Int = R.layout.fo_native_ad
    }

    class Language(val nativeAd: NativeAd)

    class AdSettings {
        val language = Language(NativeAd(listOf("ca-app-pub-3940256099942544/2247696110")))

        /** The first onboarding page's native key. */
        val onboardingKey: String? = "PRELOAD_KEY_NATIVE_OB1_2FLOOR"

        suspend fun preloadLanguageAds(activity: Activity) = preload(activity, "PRELOAD_KEY_NATIVE_LFO1")

        suspend fun preloadLanguage2Ads(activity: Activity) = preload(activity, "PRELOAD_KEY_NATIVE_LFO2")

        suspend fun preloadOnboardingAds(activity: Activity) = preload(activity, "PRELOAD_KEY_NATIVE_OB1")

        private fun preload(activity: Activity, prefix: String) =
            AdDisplayUtils.preloadAds(NativeAdPreloader.getInstance(), activity, listOf("${prefix}_2FLOOR", "${prefix}_ALL_PRICE"))
    }
}
