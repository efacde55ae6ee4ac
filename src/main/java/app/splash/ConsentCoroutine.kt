/*
 * Suspends until the User Messaging Platform consent info update for the activity calls back. The
 * ConsentManager receives the consent information object before the request is sent. The coroutine
 * resumes only through onFinished, which is handed to both the success listener and the failure
 * listener, so it waits whichever way the request ends.
 */
package app.splash

import android.util.Log
import android.app.Activity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.ads.ConsentManager
import consent.ConsentUpdateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun consentCoroutine(activity: Activity) {
    Log.d("FirstOpenSDK", "Start check consent manager")

    suspendCancellableCoroutine { cont ->
        val consentManager = ConsentManager(activity)
        val onFinished = {
            cont.resume(Unit)
        }
        val parameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false).build()
        val host = consentManager.activity
        val consentInformation = UserMessagingPlatform.getConsentInformation(host.applicationContext)
        consentManager.consentInformation = consentInformation
        // the same listener type handles both the success and the failure callback
        consentInformation.requestConsentInfoUpdate(
            host,
            parameters,
            ConsentUpdateListener(consentManager, onFinished),
            ConsentUpdateListener(consentManager, onFinished)
        )
    }
}
