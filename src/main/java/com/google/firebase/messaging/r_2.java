package com.google.firebase.messaging;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdError;

/** The app's ad-error wrapper over an AdMob error, a MAX error or a plain message. */
public final class r_2 {
    public final AdError adError;
    public final MaxError maxError;
    public final String message;

    public r_2(AdError adError) {
        this.adError = adError;
        this.maxError = null;
        this.message = adError == null ? null : adError.getMessage();
    }

    public r_2(MaxError maxError) {
        this.adError = null;
        this.maxError = maxError;
        this.message = maxError == null ? null : maxError.getMessage();
    }

    // The request-dispatcher default of H9.B_2 (kind 2); it carries no error
    public r_2(int kind) {
        this((String) null);
    }

    public r_2(String message) {
        this.adError = null;
        this.maxError = null;
        this.message = message;
    }

    public String d() {
        return message;
    }
}
