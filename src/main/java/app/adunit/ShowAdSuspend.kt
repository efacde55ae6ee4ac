package app.adunit

import addisplay.AdDisplayUtils
import adload.AdResult
import app.client.AdShowTask
import app.interstitial.AdShowRequest
import app.onboarding.CallPlayHost

internal suspend fun showAdSuspend(
    activity: CallPlayHost,
    adResult: AdResult,
    adCallback: AdShowRequest?
) {
    // Hands the result and request to AdDisplayUtils inside an AdShowTask built with argument 2.
    AdDisplayUtils.display(activity, AdShowTask(activity, adResult, adCallback, 2))
}
