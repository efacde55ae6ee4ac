// Stand-in for Google User Messaging Platform (com.google.android.ump): only the members this app calls.
// Consent needs no form: the info update succeeds and the form is dismissed at once, both on the main looper.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
