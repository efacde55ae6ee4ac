// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads.VunglePrivacySettings): keeps the GDPR choice.
package com.vungle.ads;

import android.util.Log;

public final class VunglePrivacySettings {
    private static Boolean gdprConsent;
    private static String gdprConsentMessageVersion;

    private VunglePrivacySettings() {}

    public static synchronized void setGDPRStatus(boolean optIn, String consentMessageVersion) {
        gdprConsent = optIn;
        gdprConsentMessageVersion = consentMessageVersion;
        Log.d("Vungle", "GDPR consent " + optIn + " (" + consentMessageVersion + ")");
    }
}
