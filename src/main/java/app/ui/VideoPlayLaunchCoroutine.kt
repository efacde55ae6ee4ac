package app.ui

import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity

class VideoPlayLaunchCoroutine(val activity: VideoplayActivity) {

    fun launch() {
        // currentAd may be null. The request is still built, but nothing is launched in that case.
        val config = MyApplication.currentAd
        val request = AdShowRequest(
            CallStateAction.STEP_6,
            CallStateAction.STEP_5,
            CallStateAction.STEP_4,
            activity,
            config,
            VideoPlayExitAction(activity, 3),
            0,
        )
        // The ad is only loaded when a config is available
        if (config != null) {
            // The load is tied to the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, config, request))
        }
    }
}
