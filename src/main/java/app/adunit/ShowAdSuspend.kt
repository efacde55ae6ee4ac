/*
 * Wraps the ad result and the optional show request in an AdShowTask and passes it to
 * AdDisplayUtils.display.
 */
package app.adunit

import androidx.activity.ComponentActivity
import app.interstitial.AdShowTask
import app.model.AdResult
import display.AdDisplayUtils
import app.interstitial.AdShowRequest

internal suspend fun showAdSuspend(
    activity: ComponentActivity,
    adResult: AdResult,
    adCallback: AdShowRequest?
) {
    AdDisplayUtils.display(activity, AdShowTask(activity, adResult, adCallback))
}
