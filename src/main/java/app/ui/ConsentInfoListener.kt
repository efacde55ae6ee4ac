/*
 * Handles the result of a consent information refresh for the splash activity. On success it asks
 * the UMP platform to load and show the consent form when one is required, and hands dismissal to
 * ConsentDismissListener. On failure it logs the error, stores false under the "gdpr" preference
 * and goes straight on to loading the splash ad.
 */
package app.ui

import android.content.SharedPreferences
import android.util.Log
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentInfoListener(val activity: SplashActivityOld) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener(activity)
        )
    }

    override fun onConsentInfoUpdateFailure(e: FormError) {
        Log.w("TAG_ConsentError", "Consent gathering failed: ${e.message}")
        val editor = activity.sharedPrefs.editor as SharedPreferences.Editor
        editor.putBoolean("gdpr", false)
        // commit() writes synchronously, so the stored flag is already in place when
        // loadSplashAd() starts.
        editor.commit()
        activity.loadSplashAd()
    }
}
