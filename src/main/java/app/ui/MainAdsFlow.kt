/*
 * Decides, when a tab is chosen in MainActivity, whether to update the bottom navigation at once
 * or to show the held interstitial ad first. The two AppSettings flags are folded into a mode.
 * With both flags off, the held ad is dropped. Otherwise the ad is shown only when one is held and
 * the counter has reached 15. Showing goes through an AdShowRequest run by
 * InterstitialShowCoroutine in the activity's lifecycleScope, and ResetAndNavigateAction carries
 * the navigation update that follows.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.interstitial.AdShowRequest
import app.interstitial.InterstitialShowCoroutine
import app.state.BadgeState
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

/**
 * Updates the bottom navigation for the selected tab.
 *
 * When ads are enabled, an ad is loaded and the ad timer has reached 15 seconds, the ad is
 * shown first and the navigation is updated by the close callback.
 */
suspend fun MainAdsFlow(
    activity: MainActivity,
    navView: BottomNavigationView,
    navState: BadgeState,
) {
    val adsEnabled = AppSettings.adsEnabled
    val tabAdsEnabled = AppSettings.adsOnTimer
    // For example, adsEnabled true with adsOnTimer false gives mode 3, which shares mode 1's
    // branch; adsEnabled false with adsOnTimer true gives mode 4.
    val mode = when {
        adsEnabled && tabAdsEnabled -> 1
        !adsEnabled && !tabAdsEnabled -> 2
        adsEnabled && !tabAdsEnabled -> 3
        !adsEnabled && tabAdsEnabled -> 4
        else -> -1
    }

    if (mode == 2) {
        // With both flags off the held ad is discarded, so a later call in another mode finds none
        // and updates the navigation without showing anything.
        MyApplication.currentAd = null
        MainActivity.clearBadges(activity, navView)
        activity.updateNavIcons(navView, navState.value)
        MainActivity.showBadge(navView, navState.value)
    } else {
        println("TAG_TIMER_ADS: " + "${com.bumptech.glide.d_2.b} seconds")

        val ad = MyApplication.currentAd
        // With no loaded ad, or below 15, the navigation is updated at once and no ad is shown.
        if (ad == null || com.bumptech.glide.d_2.b < 15) {
            MainActivity.clearBadges(activity, navView)
            activity.updateNavIcons(navView, navState.value)
            MainActivity.showBadge(navView, navState.value)
            return
        }
        when (mode) {
            // The three lambdas go in positionally as onNextAction, onAdImpression and
            // onAdClicked. Apart from the AdType calls, this branch differs from mode 4 only in
            // the last argument to ResetAndNavigateAction: 0 here, 1 there.
            1, 3 -> {
                val onAdClicked: () -> Unit = { AdType.MAIN_CLOSE() }
                val onAdImpression: () -> Unit = { AdType.MAIN_SHOW() }
                val onNextAction: () -> Unit = { AdType.MAIN_LOAD() }
                val showRequest = AdShowRequest(
                    onNextAction,
                    onAdImpression,
                    onAdClicked,
                    activity,
                    ad,
                    ResetAndNavigateAction(activity, navView, navState, 0),
                    0,
                )
                activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, showRequest))
            }
            4 -> {
                val onAdClicked: () -> Unit = { AdType.TIMER_CLOSE() }
                val onAdImpression: () -> Unit = { AdType.TIMER_SHOW() }
                val onNextAction: () -> Unit = { AdType.TIMER_LOAD() }
                val showRequest = AdShowRequest(
                    onNextAction,
                    onAdImpression,
                    onAdClicked,
                    activity,
                    ad,
                    ResetAndNavigateAction(activity, navView, navState, 1),
                    0,
                )
                activity.lifecycleScope.launch(block = InterstitialShowCoroutine(activity, ad, showRequest))
            }
        }
    }
}
