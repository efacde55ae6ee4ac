package template4ads

import app.onboarding.OnboardingConfigBase
import templatesetup.Vsl4Setup

/** The template-4 first-open settings the language screens read and write. */
object Template4AdTypes {
    @JvmStatic
    fun language(): OnboardingConfigBase = Vsl4Setup.getPreferences()
}
