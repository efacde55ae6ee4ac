/*
 * Shows an interstitial for the audio call connect step, using the ad held in MyApplication. The
 * request's STEP_3 to STEP_5 callbacks only return Unit, and its final callback runs
 * CallPlayActions with kind 3.
 */
package app.ui

import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AudioCallConnectJob(
    private val activity: CallPlayActivity
) {
    fun run() {
        // The ad is read once, so the lambdas and the coroutine keep this value even if the shared
        // field changes later.
        val ad = MyApplication.currentAd

        val req = AdShowRequest(
            { CallStepAction.STEP_3() },
            { CallStepAction.STEP_4() },
            { CallStepAction.STEP_5() },
            activity,
            ad,
            { CallPlayActions(activity, 3)() },
        )

        // With no ad held, run does nothing and the request is dropped.
        if (ad != null) {
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, req))
        }
    }
}
