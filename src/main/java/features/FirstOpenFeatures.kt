package features

import config.FeatureKeys
import config.FlagKey

// Remote flags that put a question screen between the template-2/3 language and onboarding screens.
object Template2QuestionScreen : FlagKey("question_screen_t2")
object Template3QuestionScreen : FlagKey("question_screen_t3")

// Remote flags of the template-3 language screens.
object NativeLfo1 : FlagKey("native_lfo1")
object NativeLfo1Alt : FlagKey("native_lfo1_2floor")
object NativeLfo1Alt2 : FlagKey("native_lfo1_2floor_1")
object NativeLfo1Double : FlagKey("native_lfo1_2floor_all_price")
object NativeLfo2 : FlagKey("native_lfo2_2floor")
object NativeLfo2Alt : FlagKey("native_lfo2_2floor_1")
object NativeLfo2Alt2 : FlagKey("native_lfo2_2floor_2")
object NativeLfo2Double : FlagKey("native_lfo2_2floor_all_price")
object Lfo2Screen : FlagKey("lfo2_screen")
object NativeObFullScreen : FlagKey("native_ob_full_scr")
object NativeOnboarding : FlagKey("native_onboarding")
object NativeOnboardingPreload : FlagKey("native_onboarding_preload")

/** The native ad layout variant the remote config picks for the language screens (stored as "layout_type", 0 by default). */
fun FeatureKeys.FlagStore.getLayoutType(): Int =
    if (context == null) 0 else getPreferences().getInt("layout_type", 0)
