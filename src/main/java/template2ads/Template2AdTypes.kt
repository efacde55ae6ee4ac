package template2ads

import app.onboarding.OnboardingConfigBase
import template2.Template2Store

/** The template-2 first-open settings the language screens read and write. */
object Template2AdTypes {
    @JvmStatic
    fun language(): OnboardingConfigBase = Template2Store.sdk.getFirstOpenConfig()
}
