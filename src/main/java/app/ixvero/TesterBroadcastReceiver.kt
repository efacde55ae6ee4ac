package app.ixvero

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import app.ads2.AdManager
import app.onboarding.OnboardingConfigBase
import app.prefs.PreferenceUtils
import app.testing.showIxveRo

object TesterBroadcastReceiver : OnboardingConfigBase() {

  /** The broadcast that switches the tester on. */
  const val ACTION_TESTER = "app.ixvero.action.TESTER"

  /**
   * The tester is built on first read of testerLazy.value, which happens only when
   * the test mode is on.
   */
  val testerLazy = lazy {
    PreferenceUtils.createTester(getConfigTemplate())
  }

  override fun notifyReady(context: Context, config: Bundle?) {

    if (AdManager.getInstance().testMode == true) {
      testerLazy.value.showIxveRo()
    }

    super.notifyReady(context,config)

  }

  override fun createIntentFilter(): IntentFilter? = IntentFilter(ACTION_TESTER)

  override fun getRequestCode(): Int = 0

  override fun handleMissingPermissions(missingPermissions: List<String>?) {}

  /** Listens for the tester broadcast (the receiver host must be set first). */
  override fun performSetup() = registerFilterReceiver()

  /** The tester broadcast arrived: test mode on. */
  override fun refreshState() {
    AdManager.getInstance().testMode = true
  }
}
