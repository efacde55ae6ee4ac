/*
 * Keeps the chat screen's banner refreshed while its scope is active, choosing the ad manager from
 * two settings flags on each pass.
 */
package app.ui

import ads.state.RequestType
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ChatBannerReloadLoop(
    private val scope: CoroutineScope,
    private val activity: ChatDetailsActivity
) {
    suspend fun run() {
        // Reloads the banner chosen by the current settings every 10 seconds.
        while (scope.isActive) {
            val primary = AppSettings.bannerFirstFlag
            val secondary = AppSettings.bannerSecondFlag
            // Options 1 and 3 both mean the primary flag is set, so the secondary flag matters
            // only when the primary is off. For example, primary false and secondary true gives 4
            // and asks secondaryAdManager, while both false gives 2, which cancels activity.job
            // instead of requesting.
            val option = if (primary && secondary) 1
            else if (!primary && !secondary) 2
            else if (primary && !secondary) 3
            else if (!primary && secondary) 4
            else -1
            val request = RequestType.REQUEST
            when (option) {
                1, 3 -> activity.adManager.requestAds(request)
                2 -> activity.job?.cancel(null)
                4 -> activity.secondaryAdManager.requestAds(request)
            }
            delay(10000)
        }
    }
}
