/*
 * Picks the splash path from the first-launch flag. On first launch it stores the consent
 * information on the activity and requests consent info on an IO coroutine. Otherwise it shows the
 * Lottie view and posts SplashTimeoutRunnable(activity, 0) to run after a delay.
 */
package app.ui

import android.view.View
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun splashConsent(activity: SplashActivityOld) {
    if (activity.sharedPrefs.isFirstLaunch()) {
        val req = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        activity.consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // The consent request is sent from IO, so this function returns without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            ConsentFormRequest(activity, req).requestConsentInfo()
        }
    } else {
        activity.binding.lottieView.visibility = View.VISIBLE
        // This branch runs only after isFirstLaunch() returned false, so the delay is 4000 ms
        // unless the flag changed in between.
        activity.binding.lottieView.postDelayed(
            SplashTimeoutRunnable(activity, 0),
            if (activity.sharedPrefs.isFirstLaunch()) 10000L else 4000L
        )
    }
}
