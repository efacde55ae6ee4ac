/*
 * Loads an interstitial for the chat screen and stores it in MyApplication.currentAd, where
 * AdDisplayTask picks it up.
 */
package app.ui

import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import app.interstitial.InterstitialLoader as AdInterstitialLoader

class InterstitialLoader(
    private val adType: Int,
    private val activity: ChatDetailsActivity,
    private val args: List<*>
) {
    suspend fun run() {
        // Types 1 and 3 need one ad unit id in args[0], while type 4 also needs a second id in
        // args[1] for the high-floor load. Other types leave the stored ad unchanged.
        when (adType) {
            1, 3 -> MyApplication.currentAd =
                AdInterstitialLoader.loadInterstitialAd(activity, args[0] as String)
            4 -> MyApplication.currentAd = AdInterstitialLoader.loadInterstitialAdHighFloor(
                activity,
                args[0] as String,
                args[1] as String
            )
        }
    }
}
