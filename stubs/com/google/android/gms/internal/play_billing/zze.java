// Stand-in for Google Play Billing's helpers (com.google.android.gms.internal.play_billing.zze): reads the
// response from a billing result intent, and logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.BillingResult;

public final class zze {
    /** Billing's general error code, for a result that carries no response. */
    private static final int ERROR = 6;

    private zze() {}

    /** The billing response that the intent carries under "RESPONSE_CODE". */
    public static BillingResult zzf(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            zzl(tag, "Got null intent or no extras.");
            return new BillingResult(ERROR, "An internal error occurred.");
        }
        return new BillingResult(extras.getInt("RESPONSE_CODE", ERROR), extras.getString("DEBUG_MESSAGE", ""));
    }

    /** Logs a warning. */
    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
