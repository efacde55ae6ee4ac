/*
 * Picks the interstitial ad shown when a video call ends, using the two ended-call flags in
 * AppSettings. The flags map to a floor code, the code picks a loader, and the result replaces
 * MyApplication.currentAd. Each path logs the code under the video tag.
 */
package app.ui

import app.interstitial.InterstitialLoader
import app.logging.AdLogger
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity

suspend fun VideoplayActivity.loadVideoplayEndedCallAd() {
    val floors = listOf(
        resources.getString(2132017453),
        resources.getString(2132017454),
    )
    // Each pair of flag values matches exactly one branch, so -1 is never reached.
    val selectedFloor = when {
        AppSettings.endedCallFirst && AppSettings.endedCallSecond -> 1
        !AppSettings.endedCallFirst && !AppSettings.endedCallSecond -> 2
        AppSettings.endedCallFirst && !AppSettings.endedCallSecond -> 3
        !AppSettings.endedCallFirst && AppSettings.endedCallSecond -> 4
        else -> -1
    }

    when (selectedFloor) {
        // Code 1 (both on) and code 3 (first on, second off) take the same single-floor path with
        // floors[0].
        1, 3 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAd(this, floors[0])
            AdLogger.logFloor(selectedFloor, "ended call Floor:", "TAG_INTERSTITIAL_VIDEO")
        }

        // Code 2 (both off) clears currentAd, so the stored ad is null rather than an earlier one.
        2 -> {
            MyApplication.currentAd = null
            AdLogger.logFloor(selectedFloor, "ended call Floor:", "TAG_INTERSTITIAL_VIDEO")
        }

        // Code 4 (first off, second on) hands floors[0] and floors[1] together to the high-floor
        // loader.
        4 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAdHighFloor(
                this,
                floors[0],
                floors[1],
            )
            AdLogger.logFloor(selectedFloor, "ended call Floor:", "TAG_INTERSTITIAL_VIDEO")
        }
    }
}
