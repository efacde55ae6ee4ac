package p3

import j3.AdLoadedEvent

/** A native ad of the template: its unit ids (highest floor first) and its layout, and the other layout when one is given. */
class TextListConfig(val adUnitIds: List<String>, val layoutId: Int, val altLayoutId: Int?)

/** The splash's ads: the banner ids, the native, and the interstitial ids. */
class SplashConfig(val bannerIds: List<String>, val nativeConfig: TextListConfig, val interstitialIds: List<String>)

/** The language screens' natives (screen 1 and screen 2) and the languages listed. */
class LanguageConfig(val nativeConfig: TextListConfig, val secondNativeConfig: TextListConfig, val languages: List<AdLoadedEvent>)

/** An onboarding page with a native ad: its layout, the layouts of its variants, its native. */
class NativeAdConfig(val layoutId: Int, val variantLayoutIds: List<Int>, val nativeConfig: TextListConfig) {
    constructor(layoutId: Int, nativeConfig: TextListConfig) : this(layoutId, emptyList(), nativeConfig)
}

/** An onboarding page that a full-screen native fills: its layout and its native. */
class FullScreenAdConfig(val layoutId: Int, val nativeConfig: TextListConfig)

/** The onboarding pages in order (NativeAdConfig or FullScreenAdConfig). */
class OnboardingConfig(val pages: List<Any>)
