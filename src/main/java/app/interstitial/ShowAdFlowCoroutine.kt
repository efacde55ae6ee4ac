/*
 * Passes a ShowAdCoroutine, with the same ad and handlers, to AdDisplayUtils.display for this
 * activity. The given scope is ignored.
 */
package app.interstitial

import androidx.activity.ComponentActivity

import display.AdDisplayUtils

import kotlinx.coroutines.CoroutineScope

import app.model.AdResult

class ShowAdFlowCoroutine(private val activity: ComponentActivity, private val adResult: AdResult?, private val onAdClicked: () -> Unit, private val onAdImpression: () -> Unit, private val onNextAction: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdDisplayUtils.display(activity, ShowAdCoroutine(activity, adResult, onAdClicked, onAdImpression, onNextAction))
    }
}
