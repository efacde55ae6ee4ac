package template3ads

import app.onboarding.OnboardingConfigBase
import setup.Vsl3Setup

/** The template-3 first-open settings the language screens read and write. */
object Template3AdTypes {
    @JvmStatic
    fun language(): OnboardingConfigBase = Vsl3Setup.getPreferences()
}
