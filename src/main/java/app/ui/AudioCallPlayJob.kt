/*
 * Builds an ad request whose STEP_0 to STEP_2 callbacks only return Unit and whose final callback
 * runs CallPlayActions with kind 2. It launches InterstitialShowCoroutine in the activity's
 * lifecycle scope, which is cancelled when the activity is destroyed.
 */
package app.ui

import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AudioCallPlayJob(
    private val activity: CallPlayActivity
) {
    fun run() {
        val ad = MyApplication.currentAd

        val req = AdShowRequest(
            { CallStepAction.STEP_0() },
            { CallStepAction.STEP_1() },
            { CallStepAction.STEP_2() },
            activity,
            ad,
            { CallPlayActions(activity, 2)() },
        )

        // When no ad is held, nothing is launched and the call restarts at once.
        if (ad != null) {
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, req))
        } else {
            // This uses the same kind 2 as the request's final lambda, so both paths end in the
            // same action.
            CallPlayActions(activity, 2).invoke()
        }
    }
}
