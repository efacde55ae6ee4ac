package template2

import app.language.selection.TemplateSettings
import app.onboarding.OnboardingConfigBase
import screen.OnboardingConfig
import screen.SourceRegistry

/** The template-2 first-open SDK: its onboarding pages and its settings. */
object Template2Store {
    val sdk = Sdk()

    class Sdk {
        private val settings = TemplateSettings()
        fun getOnboardingConfig(): OnboardingConfig = SourceRegistry.instance.onboardingConfig
        fun getFirstOpenConfig(): OnboardingConfigBase = settings
    }
}
