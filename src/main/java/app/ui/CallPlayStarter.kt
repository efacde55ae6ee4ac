/*
 * Wraps the current ad in an AdShowRequest, together with three CallStepAction steps, the activity
 * and a lambda that builds and invokes CallPlayActions(activity, 5). It then launches
 * InterstitialShowCoroutine in the activity's lifecycle scope, which cancels the coroutine if the
 * activity is destroyed.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import kotlinx.coroutines.launch

class CallPlayStarter(private val activity: CallPlayActivity) {

    fun start() {

        val ad = MyApplication.currentAd

        val request = AdShowRequest(
            { CallStepAction.STEP_11() },
            { CallStepAction.STEP_10() },
            { CallStepAction.STEP_9() },
            activity,
            ad,
            { CallPlayActions(activity, 5)() },
            0
        )

        // When currentAd is null, no coroutine starts.
        ad?.let { adModel ->
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, adModel, request))
        }
    }
}
