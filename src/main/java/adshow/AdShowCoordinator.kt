package adshow

import android.app.Activity
import app.adunit.AdShowAction
import app.adunit.AdUnitId
import app.adunit.AdUnitIdDouble
import app.adunit.AdUnitIdSingle
import app.adunit.AdUnitIdTriple
import app.ads.AppOpenManager
import app.interstitial.InterstitialLoader
import app.model.AdResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** The splash's ad calls: load the splash interstitial (floor after floor), show it, or show the app-open ad. */
object AdShowCoordinator {
    /** Loads the interstitial of [adUnitId], trying each floor from the highest; null when none fills. */
    suspend fun show(activity: Activity, adUnitId: AdUnitId): AdResult? = when (adUnitId) {
        is AdUnitIdSingle -> InterstitialLoader.loadInterstitialAd(activity, adUnitId.adUnitId)
        is AdUnitIdDouble -> InterstitialLoader.loadInterstitialAdHighFloor(
            activity, adUnitId.adUnitIdHighPriority, adUnitId.adUnitIdLowPriority
        )
        is AdUnitIdTriple -> InterstitialLoader.loadInterstitialAd(activity, adUnitId.adUnitIdHighPriority)
            ?: InterstitialLoader.loadInterstitialAdHighFloor(
                activity, adUnitId.adUnitIdMediumPriority, adUnitId.adUnitIdLowPriority
            )
    }

    /** Shows [ad] through the action, which goes on to the next screen after it. */
    fun showInterstitial(activity: Activity, ad: AdResult, action: AdShowAction) {
        action.invoke()
    }

    /** Shows the splash app-open ad when one is loaded and fresh; the next action runs after it, or at once without. */
    fun showAppOpenAd(
        activity: Activity,
        onAdClicked: () -> Unit,
        onAdImpression: () -> Unit,
        onNextAction: () -> Unit,
        onAdClose: () -> Unit
    ) {
        val manager = AppOpenManager.getInstance()
        val ad = manager.splashAd
        if (ad == null || !manager.isHighFloorAdAvailable(true)) {
            onNextAction()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdClicked() = onAdClicked()
            override fun onAdImpression() = onAdImpression()
            override fun onAdShowedFullScreenContent() {
                AppOpenManager.isAdShowing = true
            }
            override fun onAdDismissedFullScreenContent() {
                manager.splashAd = null
                AppOpenManager.isAdShowing = false
                onAdClose()
                onNextAction()
            }
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                manager.splashAd = null
                onNextAction()
            }
        })
        ad.show(activity)
    }
}
