package com.vungle.ads;

/** The app's holder of the Vungle privacy setting (GDPR consent status and its message version). */
public final class l1_2 {
    public static Boolean gdprConsent;
    public static String gdprMessageVersion;

    public static void setGDPRStatus(boolean consent, String messageVersion) {
        gdprConsent = consent;
        gdprMessageVersion = messageVersion;
    }
}
