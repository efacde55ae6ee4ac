package app.language.selection

import android.content.IntentFilter
import app.onboarding.OnboardingConfigBase

/**
 * First-open settings of templates 2 and 3 (language, onboarding and LFO state); it registers no
 * receiver and asks for no permission. Their preferences are set by whoever starts the template.
 */
class TemplateSettings : OnboardingConfigBase() {
    override fun createIntentFilter(): IntentFilter? = null
    override fun getRequestCode(): Int = 0
    override fun handleMissingPermissions(missingPermissions: List<String>?) {}
    override fun performSetup() {}
    override fun refreshState() {}
}
