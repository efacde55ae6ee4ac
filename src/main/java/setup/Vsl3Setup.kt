/*
 * Holds one TemplateSettings object for template 3, created once and returned by every
 * getPreferences call.
 */
package setup

import app.language.selection.TemplateSettings
import app.onboarding.OnboardingConfigBase

/** The template-3 first-open settings. */
object Vsl3Setup {
    private val settings = TemplateSettings()
    fun getPreferences(): OnboardingConfigBase = settings
}
