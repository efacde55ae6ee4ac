/*
 * Picks and preloads the incoming-call interstitial for CallPlayActivity from the phoneAcceptFirst
 * and phoneAcceptSecond settings, and writes the outcome into MyApplication.currentAd. The flag
 * pair yields a mode from 1 to 4. Mode 2 clears the slot, modes 1 and 3 request one unit, and mode
 * 4 passes both listed units to the high-floor loader. The suspend load finishes before the mode
 * is logged.
 */
package app.ui

import app.settings.AppSettings
import app.interstitial.InterstitialLoader
import app.logging.AdLogger
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity

suspend fun CallPlayActivity.loadCallPlayInterstitial() {

    val adUnitIds = listOf(
        resources.getString(2132017459),
        resources.getString(2132017460)

    )

    val requestAd = when {
        AppSettings.phoneAcceptFirst && AppSettings.phoneAcceptSecond -> 1
        !AppSettings.phoneAcceptFirst && !AppSettings.phoneAcceptSecond -> 2
        AppSettings.phoneAcceptFirst && !AppSettings.phoneAcceptSecond -> 3
        !AppSettings.phoneAcceptFirst && AppSettings.phoneAcceptSecond -> 4
        else -> -1
    }

    if (requestAd == 2) {

        MyApplication.currentAd = null
        AdLogger.logFloor(requestAd, "Incoming call Floor:", "TAG_INTERSTITIAL_AD_PHONE")
        return
    }

    if (requestAd == 1 || requestAd == 3) {
        // This resource is the same one as adUnitIds[0], so modes 1 and 3 both request the first
        // listed unit.
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAd(
                this,
                resources.getString(2132017459)
            )
        AdLogger.logFloor(requestAd, "Incoming call Floor:", "TAG_INTERSTITIAL_AD_PHONE")
        return
    }

    if (requestAd == 4) {
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAdHighFloor(
                this,
                adUnitIds[0],
                adUnitIds[1]
            )
        AdLogger.logFloor(requestAd, "Incoming call Floor:", "TAG_INTERSTITIAL_AD_PHONE")
        return
    }
}
