package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * UMP consent of one screen (also reached as consent.ConsentManager): the consent information and
 * the request parameters it asked with.
 */
public final class ConsentManager {
    public final Activity activity;
    public ConsentInformation consentInformation;
    public ConsentRequestParameters consentConfig;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.consentConfig = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
    }

    public static void logConsentError(FormError error) {
        Log.w("ConsentManager", "Consent error " + error.getErrorCode() + ": " + error.getMessage());
    }

    /**
     * Asks for the consent information again and shows the form if it is required; [callback] runs
     * once that ends, whatever the outcome.
     */
    public static void requestConsent(ConsentRequestParameters config, final Activity activity, final Runnable callback) {
        final ConsentInformation information = UserMessagingPlatform.getConsentInformation(activity);
        information.requestConsentInfoUpdate(activity, config,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> {
                    if (error != null) {
                        logConsentError(error);
                    }
                    callback.run();
                }),
                error -> {
                    logConsentError(error);
                    callback.run();
                });
    }
}
