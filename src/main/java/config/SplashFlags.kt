package config

// Flags the template-4 splash reads (same keys as the splash init's e3.* keys).
object AdConfigKey : FlagKey("inter_splash")
object ConsentKey : FlagKey("splash_consent")
object DebugConfigKey : FlagKey("native_lfo2")
object LanguageKey : FlagKey("language_first_open")
object LfoKey : FlagKey("inter_splash_lfo")
object NativeLfoKey : FlagKey("native_lfo")
object NativeOnboardingKey : FlagKey("native_onboarding")
object OnboardingKey : FlagKey("inter_splash_onboarding")
