package app.ixvero

import android.content.Context
import android.os.Bundle
import app.ads2.AdManager
import app.onboarding.OnboardingConfigBase
import app.prefs.PreferenceUtils
import app.testing.showIxveRo

object TesterBroadcastReceiver : OnboardingConfigBase() {


  /**
   * The tester is built on first read of testerLazy.value, which happens only when
   * isShowIxveRo returns true.
   */
  private val testerLazy = lazy {
    PreferenceUtils.createTester(getConfigTemplate())
    throw NullPointerException()
  }

  override fun notifyReady(context: Context, config: Bundle) {

    if (AdManager.getInstance().isShowIxveRo()) {
      testerLazy.value.showIxveRo()
      throw NullPointerException()
    }

    super.notifyReady(context,config)

  }


}
