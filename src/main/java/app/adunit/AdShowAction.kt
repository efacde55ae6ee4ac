/*
 * Wraps one ad-show step as a callable that another component can run later, as showAdFlowSuspend
 * does through AdDisplayUtils. The public constructor always sets mode 1. When run, it bundles the
 * callbacks, activity and ad into an AdShowRequest, with NoOpAction and 1 as the last two
 * arguments, and then either starts showAdSuspend or, when there is no ad, calls onNextAction at
 * once.
 */
package app.adunit

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.model.AdResult
import app.interstitial.AdShowRequest
import kotlinx.coroutines.launch

class AdShowAction private constructor(
    val mode: Int,
    val activity: ComponentActivity,
    val onAdClicked: Function0<Unit>,
    val onAdImpression: Function0<Unit>,
    val onNextAction: Function0<Unit>,
    val adHolder: Any?
) : Function0<Unit> {

    // constructor for mode 1 (activity, ad result and three callbacks)
    constructor(
        activity: ComponentActivity,
        adHolder: AdResult?,
        onAdClicked: Function0<Unit>,
        onAdImpression: Function0<Unit>,
        onNextAction: Function0<Unit>
    ) : this(1, activity, onAdClicked, onAdImpression, onNextAction, adHolder)

    override fun invoke() {
        if (mode == 0) {
            // mode 0 does nothing
            return
        }

        val adObj = adHolder as AdResult?
        // create AdShowRequest from the callbacks
        val showRequest = AdShowRequest(
            onNextAction,
            onAdImpression,
            onAdClicked,
            activity,
            adObj,
            NoOpAction,
            1
        )

        if (adObj != null) {
            // The coroutine belongs to the activity's lifecycleScope, so it is cancelled if the
            // activity is destroyed before the show finishes.
            activity.lifecycleScope.launch {
                showAdSuspend(activity, adObj, showRequest)
            }
        } else {
            // invoke the next action if no ad available
            onNextAction()
        }
    }
}
