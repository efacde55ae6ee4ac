/*
 * Preloads the interstitial for an incoming call on VideoplayActivity and leaves it in
 * MyApplication.currentAd for later use. The videoAcceptFirst and videoAcceptSecond settings
 * select a mode from 1 to 4. Each mode sets the slot first and then logs its number.
 */
package app.ui

import android.util.Log
import app.settings.AppSettings
import app.interstitial.InterstitialLoader
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity

/**
 * Preloads the Videoplay incoming-call interstitial ad.
 */
suspend fun VideoplayActivity.loadVideoplayIncomingInterstitial() {

    val adUnitIds = listOf(
        resources.getString(2132017466),
        resources.getString(2132017467)
    )

    // Based on flags, choose which ad to request
    val requestAd = when {
        // Example: both flags true gives mode 1. First false and second true gives mode 4, the
        // only mode that passes both units.
        AppSettings.videoAcceptFirst && AppSettings.videoAcceptSecond -> 1
        !AppSettings.videoAcceptFirst && !AppSettings.videoAcceptSecond -> 2
        AppSettings.videoAcceptFirst && !AppSettings.videoAcceptSecond -> 3
        !AppSettings.videoAcceptFirst && AppSettings.videoAcceptSecond -> 4
        else -> -1
    }

    if (requestAd == 1) {
        // The resource read here matches adUnitIds[0], so the single-unit modes 1 and 3 always
        // request the first listed unit.
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAd(this, resources.getString(2132017466))
        Log.d("TAG_INTERSTITIAL_AD", "Incoming call Floor: 1")
        return
    }

    if (requestAd == 2) {
        // No ad scenario
        MyApplication.currentAd = null
        Log.d("TAG_INTERSTITIAL_AD", "Incoming call Floor: 2")
        return
    }

    // Mode 3 loads the first listed unit alone, as mode 1 does.
    if (requestAd == 3) {
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAd(this, resources.getString(2132017466))
        Log.d("TAG_INTERSTITIAL_AD", "Incoming call Floor: 3")
        return
    }

    if (requestAd == 4) {
        // High-floor strategy
        MyApplication.currentAd =
            InterstitialLoader.loadInterstitialAdHighFloor(this, adUnitIds[0], adUnitIds[1])
        Log.d("TAG_INTERSTITIAL_AD", "Incoming call Floor: 4")
        return
    }
}
