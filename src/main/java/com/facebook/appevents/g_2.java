package com.facebook.appevents;

import ad.view.bridge.AdEvent;

/**
 * The app's own listener of an inline bridge ad view's events (AdViewHolder.listener); t gets each
 * event. This base ignores them.
 */
public class g_2 {
    public void t(AdEvent event) {
    }
}
