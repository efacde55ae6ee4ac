package app.interstitial

import androidx.activity.ComponentActivity

import display.AdDisplayUtils

import kotlinx.coroutines.CoroutineScope

import app.model.AdResult

class InterstitialShowCoroutine(private val activity: ComponentActivity, private val adResult: AdResult, private val callbacks: AdShowRequest): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused; activity, adResult and callbacks go straight to
        // AdShowTask.
        AdDisplayUtils.display(activity, AdShowTask(activity, adResult, this.callbacks))
    }
}
