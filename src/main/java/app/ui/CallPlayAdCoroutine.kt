/*
 * Picks the interstitial ad for the call play screen from the two call-again flags in AppSettings.
 * The flags become a floor code, the code chooses a loading path, and the result overwrites the
 * shared MyApplication.currentAd. Every path then logs the code through AdLogger.
 */
package app.ui

import app.interstitial.InterstitialLoader
import app.logging.AdLogger
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity

suspend fun CallPlayActivity.loadCallPlayAd() {
    val floors = listOf(
        resources.getString(2132017451),
        resources.getString(2132017452),
    )
    // The four branches cover every pair of flag values, so -1 never comes out.
    val selectedFloor = when {
        AppSettings.callAgainFirst && AppSettings.callAgainSecond -> 1
        !AppSettings.callAgainFirst && !AppSettings.callAgainSecond -> 2
        AppSettings.callAgainFirst && !AppSettings.callAgainSecond -> 3
        !AppSettings.callAgainFirst && AppSettings.callAgainSecond -> 4
        else -> -1
    }

    when (selectedFloor) {
        // Codes 1 and 3 both mean the first flag is on, and both load with floors[0] only.
        1, 3 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAd(this, floors[0])
            AdLogger.logFloor(selectedFloor, "Audio call again Floor: ", "TAG_INTERSTITIAL_VOICE")
        }

        // Both flags off gives code 2: currentAd is set to null and nothing is loaded.
        2 -> {
            MyApplication.currentAd = null
            AdLogger.logFloor(selectedFloor, "Audio call again Floor: ", "TAG_INTERSTITIAL_VOICE")
        }

        // First false and second true gives code 4, the only path that passes both floors, to the
        // high-floor loader.
        4 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAdHighFloor(
                this,
                floors[0],
                floors[1],
            )
            AdLogger.logFloor(selectedFloor, "Audio call again Floor: ", "TAG_INTERSTITIAL_VOICE")
        }
    }
}
