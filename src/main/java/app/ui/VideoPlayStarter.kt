/*
 * Wraps the current ad in an AdShowRequest, together with CallStateAction.STEP_0, CallStepAction
 * steps 29 and 28, the activity and a lambda that invokes VideoPlayExitAction(activity, 1). It
 * then launches InterstitialShowCoroutine in the activity's lifecycle scope, which cancels the
 * coroutine if the activity is destroyed.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import kotlinx.coroutines.launch

class VideoPlayStarter(private val activity: VideoplayActivity) {

    fun start() {

        val ad = MyApplication.currentAd

        val request = AdShowRequest(
            { CallStateAction.STEP_0() },
            { CallStepAction.STEP_29() },
            { CallStepAction.STEP_28() },
            activity,
            ad,
            { VideoPlayExitAction(activity, 1)() },
            0
        )

        // When currentAd is null, no coroutine starts.
        ad?.let { adModel ->
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, adModel, request))
        }
    }
}
