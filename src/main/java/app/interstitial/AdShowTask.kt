/*
 * Bridges AdManager's interstitial callbacks to a screen's request. Invoking the task starts the
 * show with adResult, and each callback event then runs the matching lambda of the request.
 */
package app.interstitial

import androidx.activity.ComponentActivity
import app.ads2.AdCallback
import app.ads2.AdManager
import app.model.AdResult

/** Shows [adResult] through AdManager.showInterstitial, passing the ad events on to [request]. */
class AdShowTask(
    private val activity: ComponentActivity,
    private val adResult: AdResult?,
    private val request: AdShowRequest?
) : () -> Unit {
    override fun invoke() {
        // Every event is dropped quietly when request is null. onAdClosed maps to the request's
        // onAdClose lambda.
        AdManager.getInstance().showInterstitial(activity, object : AdCallback() {
            override fun onNextAction() {
                request?.onNextAction?.invoke()
            }

            override fun onAdClosed() {
                request?.onAdClose?.invoke()
            }

            override fun onAdClicked() {
                request?.onAdClicked?.invoke()
            }

            override fun onAdImpression() {
                request?.onAdImpression?.invoke()
            }
        }, adResult)
    }
}
