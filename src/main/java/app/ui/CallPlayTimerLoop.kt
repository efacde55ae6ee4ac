package app.ui

import ads.size.BannerSize
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CallPlayTimerLoop(private val activity: CallPlayActivity) {

    // Re-evaluates the sound/ringtone settings every 10 seconds while the scope is active.
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {

            val sound = AppSettings.soundEnabled
            val ring = AppSettings.ringtoneAllowed

            // The four cases cover every pair, so -1 is never produced. The ringtone setting only
            // changes the outcome when sound is off.
            val state = when {
                sound && ring -> 1
                !sound && !ring -> 2
                sound && !ring -> 3
                !sound && ring -> 4
                else -> -1
            }

            val size = BannerSize.BANNER

            when (state) {
                1 -> {
                    activity.bannerAdHelper.load(size)
                }

                2 -> {
                    activity.bannerJob?.cancel()
                }

                3 -> {
                    activity.bannerAdHelper.load(size)
                }

                4 -> {
                    activity.nativeAdHelper.load(size)
                }
            }

            // The delay comes last, so the first check runs at once. Cancelling the scope also
            // ends the wait.
            delay(10000L)
        }
    }
}
