// Stand-in for Google User Messaging Platform (com.google.android.ump): only the members this app calls.
// Consent needs no form: the info update succeeds and the form is dismissed at once, both on the main looper.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
