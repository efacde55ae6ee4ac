/*
 * Loads an interstitial ad that depends on the type and stores it in MyApplication.currentAd. The
 * first string argument is passed to the loader, and type 4 also passes the second one to the
 * high-floor loader.
 */
package app.ui

import app.interstitial.InterstitialLoader
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity

class AdLoadSuspend(
    private val type: Int,
    private val activity: MainActivity,
    private val args: List<String>
) {
    suspend fun invoke() {
        // Types 1 and 3 take the same path. Any other type besides 4 leaves currentAd unchanged.
        // Type 4 needs at least two arguments, or args[1] throws.
        when (type) {
            1 -> {
                MyApplication.currentAd = InterstitialLoader.loadInterstitialAd(activity, args[0])
            }
            3 -> {
                MyApplication.currentAd = InterstitialLoader.loadInterstitialAd(activity, args[0])
            }
            4 -> {
                MyApplication.currentAd =
                    InterstitialLoader.loadInterstitialAdHighFloor(activity, args[0], args[1])
            }
        }
    }
}
