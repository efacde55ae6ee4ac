/*
 * Preloads the interstitial for the messaging path of CallPlayActivity, chosen by the
 * messagingFirst and messagingSecond settings, and stores it in MyApplication.currentAd. Unlike
 * the other CallPlayActivity loaders, it logs through android.util.Log with a fixed message per
 * mode instead of AdLogger. Mode 2 empties the slot, modes 1 and 3 load the first unit, and mode 4
 * uses both units with the high-floor loader.
 */
package app.ui

import android.util.Log
import app.settings.AppSettings
import app.interstitial.InterstitialLoader
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity

suspend fun CallPlayActivity.loadCallPlayMessaging() {

    val adUnitIds = listOf(
        resources.getString(2132017457),
        resources.getString(2132017458)

    )

    val requestAd = when {
        AppSettings.messagingFirst && AppSettings.messagingSecond -> 1
        !AppSettings.messagingFirst && !AppSettings.messagingSecond -> 2
        AppSettings.messagingFirst && !AppSettings.messagingSecond -> 3
        !AppSettings.messagingFirst && AppSettings.messagingSecond -> 4
        else -> -1
    }

    if (requestAd == 1) {
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAd(this, adUnitIds[0])
        Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 1")
        return
    }
    if (requestAd == 2) {
        MyApplication.currentAd = null
        Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 2")
        return
    }
    // Mode 3 performs the same load as mode 1; only the logged text differs.
    if (requestAd == 3) {
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAd(this, adUnitIds[0])
        Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 3")
        return
    }
    if (requestAd == 4) {
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAdHighFloor(
                this,
                adUnitIds[0],
                adUnitIds[1]
            )
        Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 4")
        return
    }
}
