package configtemplate

import screen.OnboardingConfig
import screen.SourceRegistry

/** The first-open template's screen configuration, handed to the SDK config at setup. */
open class ConfigTemplate {
    /** The template's onboarding screens: the first-open registry's pages. */
    open val screens: OnboardingConfig get() = SourceRegistry.instance.onboardingConfig
}
