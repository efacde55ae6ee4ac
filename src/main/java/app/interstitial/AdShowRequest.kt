package app.interstitial

import androidx.activity.ComponentActivity
import app.model.AdResult

/** What a screen asks of an interstitial show: its actions after the ad and the ad itself. */
class AdShowRequest(
    val onNextAction: () -> Unit,
    val onAdImpression: () -> Unit,
    val onAdClicked: () -> Unit,
    val activity: ComponentActivity,
    val adResult: AdResult?,
    val onAdClose: () -> Unit,
    val mode: Int = 1
)
