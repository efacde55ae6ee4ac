/*
 * Shows a loaded interstitial and wires the click, impression and next-action handlers into the
 * show request. With no ad, it runs the next action straight away.
 */
package app.interstitial

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.model.AdResult

class ShowAdCoroutine(private val activity: ComponentActivity, private val adResult: AdResult?, private val onAdClicked: () -> Unit, private val onAdImpression: () -> Unit, private val onNextAction: () -> Unit): suspend () -> Unit {
    override suspend fun invoke() {
        val helper = AdShowRequest(onNextAction, onAdImpression, onAdClicked,activity, this.adResult,{

        })
        if (adResult != null) {
            // The show is launched, not awaited, so invoke returns before the ad is shown.
            activity.lifecycleScope.launch {
                InterstitialShowCoroutine(activity, adResult, helper).invoke(this)
            }
        } else {
            onNextAction.invoke()
        }

    }
}
