package templatesetup

import app.onboarding.OnboardingConfigBase
import services.AppServices

/** The template-4 first-open settings (the instance MyApplication fills). */
object Vsl4Setup {
    fun getPreferences(): OnboardingConfigBase = AppServices.getAdType()
}
