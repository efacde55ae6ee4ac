package app.adunit

import addisplay.AdDisplayUtils
import adload.AdResult
import app.onboarding.CallPlayHost

internal suspend fun showAdFlowSuspend(
    activity: CallPlayHost,
    adHolder: AdResult?,
    onAdClicked: Function0<Unit>,
    onAdImpression: Function0<Unit>,
    onNextAction: Function0<Unit>
) {
    val host = activity
    // A null adHolder makes the mode 1 action call onNextAction right away instead of showing
    // anything.
    val action = AdShowAction(activity, adHolder, onAdClicked, onAdImpression, onNextAction)
    AdDisplayUtils.display(host, action)
}
