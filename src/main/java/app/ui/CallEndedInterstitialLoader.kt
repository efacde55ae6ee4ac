/*
 * Picks and preloads the interstitial ad for the moment a call ends on CallPlayActivity, and
 * stores the result in the shared MyApplication.currentAd slot. The endedCallFirst and
 * endedCallSecond settings map to one of four modes. Mode 2 empties the slot, modes 1 and 3
 * request the first listed unit alone, and mode 4 hands both units to the high-floor loader. Each
 * mode then logs its number and returns.
 */
package app.ui

import app.settings.AppSettings
import app.interstitial.InterstitialLoader
import app.logging.AdLogger
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity

suspend fun CallPlayActivity.loadCallEndedInterstitial() {

    val adUnitIds = listOf(
        resources.getString(2132017453),
        resources.getString(2132017454)

    )

    // Example: endedCallFirst false with endedCallSecond true gives mode 4. When endedCallFirst is
    // true, the second flag only changes the logged number (1 or 3), not what is loaded.
    val requestAd = when {
        AppSettings.endedCallFirst && AppSettings.endedCallSecond -> 1
        !AppSettings.endedCallFirst && !AppSettings.endedCallSecond -> 2
        AppSettings.endedCallFirst && !AppSettings.endedCallSecond -> 3
        !AppSettings.endedCallFirst && AppSettings.endedCallSecond -> 4
        else -> -1
    }


    if (requestAd == 2) {

        MyApplication.currentAd = null

        AdLogger.logFloor(requestAd, "call ended Floor: ", "TAG_INTERSTITIAL_VOICE")

        return
    }
    if (requestAd == 1 || requestAd == 3) {
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAd(this, adUnitIds[0])

        AdLogger.logFloor(requestAd, "call ended Floor: ", "TAG_INTERSTITIAL_VOICE")

        return
    }
    if (requestAd == 4) {
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAdHighFloor(
                this, adUnitIds[0],
                adUnitIds[1]
            )

        AdLogger.logFloor(requestAd, "call ended Floor: ", "TAG_INTERSTITIAL_VOICE")

        return
    }
}
