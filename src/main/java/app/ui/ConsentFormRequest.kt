/*
 * Asks the UMP SDK to refresh consent information for the splash activity. A new
 * ConsentInfoListener is passed as the success callback and another as the failure callback, so
 * one class handles both outcomes.
 */
package app.ui

import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import com.google.android.ump.ConsentRequestParameters

class ConsentFormRequest(
    val activity: SplashActivityOld,
    val requestParameters: ConsentRequestParameters
) {
    fun requestConsentInfo() {
        activity.consentInformation.requestConsentInfoUpdate(
            activity,
            requestParameters,
            ConsentInfoListener(activity),
            ConsentInfoListener(
                activity
            )
        )
    }
}
