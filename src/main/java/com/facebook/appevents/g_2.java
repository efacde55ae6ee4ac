package com.facebook.appevents;

import ad.view.bridge.AdEvent;

/**
 * The app's own listener of an inline bridge ad view's events (AdViewHolder.listener); t gets each
 * event. This base ignores them.
 */
public class g_2 {
    public void t(AdEvent event) {
    }

    /** The downloadable-emoji font config for the context; null when no font provider is available, as here. */
    public static emoji.FontConfig e(android.content.Context context) {
        return null;
    }

    /** An ad error of the mediation network with the code and message. */
    public static com.google.android.gms.ads.AdError j(int code, String message) {
        return new com.google.android.gms.ads.AdError(code, message, "com.pangle.ads");
    }
}
