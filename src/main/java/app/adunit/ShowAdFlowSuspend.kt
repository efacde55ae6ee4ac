/*
 * Builds a mode-1 AdShowAction from the ad and the three callbacks, then passes it to
 * AdDisplayUtils.display for the activity.
 */
package app.adunit

import androidx.activity.ComponentActivity
import app.model.AdResult
import display.AdDisplayUtils

internal suspend fun showAdFlowSuspend(
    activity: ComponentActivity,
    adHolder: AdResult?,
    onAdClicked: Function0<Unit>,
    onAdImpression: Function0<Unit>,
    onNextAction: Function0<Unit>
) {
    val action = AdShowAction(activity, adHolder, onAdClicked, onAdImpression, onNextAction)
    AdDisplayUtils.display(activity, action)
}
