package services

import app.onboarding.OnboardingConfigBase
import registry.AdRegistry

object AppServices {
    /** The template-4 first-open settings (language, onboarding and LFO state). */
    @JvmStatic
    fun getAdType(): OnboardingConfigBase = AdRegistry.instance.firstOpenSettings()
}
