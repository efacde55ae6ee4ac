/*
 * Wraps the current ad in an AdShowRequest, together with CallStateAction steps 3, 2 and 1, the
 * activity and a lambda that builds and invokes VideoPlayExitAction(activity, 2). It then launches
 * InterstitialShowCoroutine in the activity's lifecycle scope, which cancels the coroutine if the
 * activity is destroyed.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import kotlinx.coroutines.launch

class VideoPlayLauncher(private val activity: VideoplayActivity) {

    fun launch() {

        val ad = MyApplication.currentAd

        val request = AdShowRequest(
            { CallStateAction.STEP_3() },
            { CallStateAction.STEP_2() },
            { CallStateAction.STEP_1() },
            activity,
            ad,
            { VideoPlayExitAction(activity, 2)() },
            0
        )

        // When currentAd is null, no coroutine starts.
        ad?.let { adModel ->
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, adModel, request))
        }
    }
}
