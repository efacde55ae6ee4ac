package consent

import app.ads.ConsentDismissListener
import app.ads.ConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Result of the splash consent info update: on success the form is shown if required (its
 * dismissal logs the TCF result), on failure nothing is asked; [onFinished] runs exactly once.
 */
class ConsentUpdateListener(
    private val manager: ConsentManager,
    private val onFinished: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    private val finished = AtomicBoolean(false)

    private fun finish() {
        if (!finished.getAndSet(true)) onFinished()
    }

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            manager.activity,
            ConsentDismissListener(manager) { finish() }
        )
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        ConsentManager.logConsentError(formError)
        finish()
    }
}
