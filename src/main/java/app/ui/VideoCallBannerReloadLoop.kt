/*
 * Every 10 seconds while the scope is active, reads two banner flags and acts on them. Both on or
 * primary only requests ads from the primary manager, secondary only from the secondary manager,
 * and both off cancels the activity's job.
 */
package app.ui

import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.FakeVideocallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ads.banner.AdManager
import ads.state.RequestType

internal suspend fun runVideoCallBannerReloadLoop(scope: CoroutineScope, activity: FakeVideocallActivity) {
    while (scope.isActive) {
        val primary = AppSettings.videoBannerPrimary
        val secondary = AppSettings.videoBannerSecondary
        val mode = if (primary && secondary) {
            1
        } else if (!primary && !secondary) {
            2
        } else if (primary && !secondary) {
            3
        } else if (!primary && secondary) {
            4
        } else {
            -1
        }
        val request = RequestType.REQUEST
        when (mode) {
            1 -> activity.primaryAdManager.requestAds(request)
            2 -> activity.job?.cancel(null)
            3 -> activity.primaryAdManager.requestAds(request)
            4 -> activity.secondaryAdManager.requestAds(request)
        }
        // delay is cancellable, so cancelling the scope ends the loop here with a
        // CancellationException instead of waiting out the 10 seconds.
        delay(10000L)
    }
}
