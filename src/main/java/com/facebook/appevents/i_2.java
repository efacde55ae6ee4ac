package com.facebook.appevents;

import android.content.Context;

import ad.view.bridge.AdSessionHolder;
import ad.view.bridge.CommandListener;

/**
 * The app's own static access to the web ad bridge: the context it runs in (a_5), its session
 * state (e()) and the registration of message handlers (c, and a under its other name).
 */
public final class i_2 {
    public static Context a_5;
    private static AdSessionHolder session;

    private i_2() {
    }

    public static synchronized AdSessionHolder e() {
        if (session == null) {
            session = new AdSessionHolder();
        }
        return session;
    }

    public static void c(String type, CommandListener listener) {
        e().bridge().register(type, listener);
    }

    public static void a(String type, CommandListener listener) {
        c(type, listener);
    }

    // Whether a context is set
    public static boolean i() {
        return a_5 != null;
    }

    // Whether the bridge is set up and not disabled
    public static synchronized boolean l() {
        return session != null && !session.disabled;
    }

    // An emoji metadata load failed; the failure is logged
    public void u(Throwable throwable) {
        android.util.Log.w("EmojiCompat", "metadata load failed", throwable);
    }
}
