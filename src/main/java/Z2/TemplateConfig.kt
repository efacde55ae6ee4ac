package Z2

import p3.FullScreenAdConfig
import p3.LanguageConfig
import p3.NativeAdConfig
import p3.OnboardingConfig
import p3.SplashConfig

/** The first-open template as the splash sets it on AppLogger: splash ads, language screens, onboarding pages. */
class TemplateConfig(val splash: SplashConfig, val language: LanguageConfig, val onboarding: OnboardingConfig) {
    /** The onboarding has a page with a native ad. */
    fun usesNativeOnboarding(): Boolean = onboarding.pages.any { it is NativeAdConfig }

    /** The onboarding has a page that a full-screen native fills. */
    fun usesFullScreenOnboarding(): Boolean = onboarding.pages.any { it is FullScreenAdConfig }
}
