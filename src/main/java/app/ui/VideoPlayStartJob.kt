/*
 * Shows an interstitial when video play starts, using the ad held in MyApplication. The request's
 * STEP_25 to STEP_27 callbacks return Unit, and its final callback runs VideoPlayExitAction kind
 * 0, which restarts the activity.
 */
package app.ui

import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class VideoPlayStartJob(
    private val activity: VideoplayActivity
) {
    fun run() {
        val ad = MyApplication.currentAd

        val req = AdShowRequest(
            { CallStepAction.STEP_25() },
            { CallStepAction.STEP_26() },
            { CallStepAction.STEP_27() },
            activity,
            ad,
            { VideoPlayExitAction(activity, 0)() },
        )

        // With no ad held, neither the interstitial nor the restart happens.
        if (ad != null) {
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, req))
        }
    }
}
