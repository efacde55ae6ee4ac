/*
 * Picks the interstitial ad for messaging from the two messaging flags in AppSettings and stores
 * it in MyApplication.currentAd. Unlike the other ad pickers, it writes its own Log.d line in each
 * branch instead of calling AdLogger. That is why codes 1 and 3 have separate branches even though
 * they load the same way.
 */
package app.ui

import android.util.Log
import app.interstitial.InterstitialLoader
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity

suspend fun VideoplayActivity.loadVideoplayMessagingAd() {
    val floors = listOf(
        resources.getString(2132017457),
        resources.getString(2132017458),
    )
    // Every combination of the two flags has its own branch, so -1 is never produced.
    val selectedFloor = when {
        AppSettings.messagingFirst && AppSettings.messagingSecond -> 1
        !AppSettings.messagingFirst && !AppSettings.messagingSecond -> 2
        AppSettings.messagingFirst && !AppSettings.messagingSecond -> 3
        !AppSettings.messagingFirst && AppSettings.messagingSecond -> 4
        else -> -1
    }

    when (selectedFloor) {
        // Both flags on gives code 1, which loads a single-floor ad with floors[0].
        1 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAd(this, floors[0])
            Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 1")
        }

        // Both flags off gives code 2: no load is made and currentAd is set to null.
        2 -> {
            MyApplication.currentAd = null
            Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 2")
        }

        // First on and second off gives code 3, which loads the same way as code 1 but logs its
        // own code.
        3 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAd(this, floors[0])
            Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 3")
        }

        // First off and second on gives code 4, the only case that uses floors[1], passed with
        // floors[0] to the high-floor loader.
        4 -> {
            MyApplication.currentAd = InterstitialLoader.loadInterstitialAdHighFloor(
                this,
                floors[0],
                floors[1],
            )
            Log.d("TAG_INTERSTITIAL_AD", "Messaging Floor: 4")
        }
    }
}
