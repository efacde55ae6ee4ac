/*
 * Shows an interstitial for the audio ring step, using the ad held in MyApplication. The request's
 * STEP_6 to STEP_8 callbacks return Unit, and its final callback runs CallPlayActions with kind 4.
 */
package app.ui

import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AudioCallRingJob(
    private val activity: CallPlayActivity
) {
    fun run() {
        val ad = MyApplication.currentAd

        val req = AdShowRequest(
            { CallStepAction.STEP_6() },
            { CallStepAction.STEP_7() },
            { CallStepAction.STEP_8() },
            activity,
            ad,
            { CallPlayActions(activity, 4)() },
        )

        // Without an ad nothing is launched, so the kind 4 action never runs.
        if (ad != null) {
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, req))
        }
    }
}
