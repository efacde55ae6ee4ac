package template1ads

import app.onboarding.OnboardingConfigBase
import app.ixvero.TesterBroadcastReceiver

/** The template-1 first-open settings the language screens read and write. */
object Template1AdTypes {
    @JvmStatic
    fun language(): OnboardingConfigBase = TesterBroadcastReceiver
}
