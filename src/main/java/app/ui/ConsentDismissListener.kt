/*
 * Handles the consent form being dismissed: it logs any form error, saves whether ads may now be
 * requested under the "gdpr" preference, then launches ConsentLoadAdsTask on the main thread.
 */
package app.ui

import android.content.SharedPreferences
import android.util.Log
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores whether ads may be requested once the consent form is dismissed, then continues
 * on the main thread.
 */
class ConsentDismissListener(
    private val splashActivityOld: SplashActivityOld
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // An error is only logged; the stored flag and the follow-up task run either way.
        if (error != null) {
            Log.w(
                "TAG_ConsentError",
                "Error: " + error.errorCode + ", " + error.message,
            )
        }
        val canRequestAds = splashActivityOld.consentInformation.canRequestAds()
        val editor = splashActivityOld.sharedPrefs.editor as SharedPreferences.Editor
        editor.putBoolean("gdpr", canRequestAds)
        // commit() writes synchronously, so the flag is stored before the main-thread task starts.
        editor.commit()
        CoroutineScope(Dispatchers.Main).launch(block = ConsentLoadAdsTask(splashActivityOld, null))
    }
}
