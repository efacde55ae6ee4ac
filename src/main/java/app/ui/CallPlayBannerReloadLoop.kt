package app.ui

import ads.size.BannerSize
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CallPlayBannerReloadLoop(private val activity: CallPlayActivity) {

    // Re-evaluates the phone call banner flags every 10 seconds while the scope is active.
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {

            val primary = AppSettings.phoneBannerPrimary
            val secondary = AppSettings.phoneBannerSecondary

            // The four cases cover every pair, so -1 is never produced. The secondary flag only
            // changes the outcome when the primary one is off.
            val state = when {
                primary && secondary -> 1
                !primary && !secondary -> 2
                primary && !secondary -> 3
                !primary && secondary -> 4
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
