/*
 * Runs when the UMP consent form closes. A form error is logged and sent to Firebase Analytics as
 * ump_consent_failed; then the IAB TCF purpose and vendor strings stored in the app's default
 * preferences are read, the number of granted purposes and vendors is reported, and whether the
 * first purpose was granted is reported as the consent flag. It ends by calling
 * ConsentManager.requestConsent again with the manager's config, its activity and the stored
 * callback, whether or not the form failed.
 */
package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.TrackerHolder;


public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager owner;
    public final Runnable callback;

    public ConsentDismissListener(ConsentManager owner, Runnable callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        boolean consent;
        ConsentManager manager = owner;
        Activity activity = manager.activity;
        if (error != null) {
            ConsentManager.logConsentError(error);

            Bundle bundle = new Bundle();
            bundle.putInt("error_code", error.getErrorCode());
            bundle.putString("error_msg", error.getMessage());
            FirebaseAnalytics.getInstance(activity).logEvent("ump_consent_failed", bundle);
        }

        Bundle bundle = new Bundle();
        // Missing keys read as empty strings, which give counts of 0 and consent false.
        SharedPreferences pref = activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0);
        String purposeConsent = pref.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = pref.getString("IABTCF_VendorConsents", "");

        Bundle status = new Bundle();
        Boolean debug = TrackerHolder.debug;
        int purposeCount = 0;
        // Each '1' marks a granted position, e.g. "10110" counts 3.
        for (char c : purposeConsent.toCharArray()) {
            if (c == '1') {
                purposeCount++;
            }
        }
        status.putInt("ump_manage_opt_purpose_consent", purposeCount);
        int vendorCount = 0;
        for (char c : vendorConsent.toCharArray()) {
            if (c == '1') {
                vendorCount++;
            }
        }
        status.putInt("ump_manage_opt_vendor_consent", vendorCount);
        FirebaseAnalytics.getInstance(activity).logEvent("ump_consent_result_status", status);

        int analyticsConsentInt = -1;
        String analyticsConsentStr = null;
        // Only the first character decides consent, e.g. "1011" gives 1 and true, "0111" gives 0
        // and false; an empty string keeps -1 and false.
        if (!purposeConsent.isEmpty()) {
            purposeConsent = String.valueOf(purposeConsent.charAt(0));
            analyticsConsentStr = purposeConsent;
        }
        if (analyticsConsentStr != null) {
            analyticsConsentInt = Integer.parseInt(analyticsConsentStr);
        }

        // Cho phép sử dụng data nếu purposeConsent[0] = 1
        consent = (analyticsConsentInt == 1);
        bundle.putBoolean("consent", consent);
        FirebaseAnalytics.getInstance(activity).logEvent("ump_consent_result", bundle);

        ConsentManager.requestConsent(manager.consentConfig, activity, this.callback);
    }
}
