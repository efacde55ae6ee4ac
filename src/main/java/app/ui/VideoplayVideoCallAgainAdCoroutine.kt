/*
 * Picks the interstitial ad for calling again from VideoplayActivity. It uses the same call-again
 * flags and string resources as the call play picker, so both screens make the same floor choice
 * for the same settings. The chosen ad replaces MyApplication.currentAd, and the code is logged
 * with a video label under the voice tag.
 */
package app.ui

import app.interstitial.InterstitialLoader
import app.logging.AdLogger
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity

suspend fun VideoplayActivity.loadVideoplayVideoCallAgainAd() {
    val floors = listOf(
        resources.getString(2132017451),
        resources.getString(2132017452),
    )
    // The four flag pairs map one-to-one onto codes 1 to 4, so the -1 fallback cannot occur.
    val selectedFloor = when {
        AppSettings.callAgainFirst && AppSettings.callAgainSecond -> 1
        !AppSettings.callAgainFirst && !AppSettings.callAgainSecond -> 2
        AppSettings.callAgainFirst && !AppSettings.callAgainSecond -> 3
        !AppSettings.callAgainFirst && AppSettings.callAgainSecond -> 4
        else -> -1
    }

    when (selectedFloor) {
        // For example, first true and second false gives 3, which loads with floors[0] alone, as
        // code 1 does.
        1, 3 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAd(this, floors[0])
            AdLogger.logFloor(selectedFloor, "Video call again Floor: ", "TAG_INTERSTITIAL_VOICE")
        }

        // Code 2 means both flags are off, so currentAd is cleared and no request is made.
        2 -> {
            MyApplication.currentAd = null
            AdLogger.logFloor(selectedFloor, "Video call again Floor: ", "TAG_INTERSTITIAL_VOICE")
        }

        // Code 4 is first false and second true; it alone hands both floors to the high-floor
        // loader.
        4 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAdHighFloor(
                this,
                floors[0],
                floors[1],
            )
            AdLogger.logFloor(selectedFloor, "Video call again Floor: ", "TAG_INTERSTITIAL_VOICE")
        }
    }
}
