// App's own class (obfuscated name), kept with the members its callers use.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

/** An ad view controller: o renders an ad, a handles a touch, u attaches a web view. */
public class a_2 {
    public static void o(a_2 view, AppLovinAd ad) {
    }

    public static void a(a_2 view, MotionEvent event) {
    }

    public static void u(a_2 view, WebView webView) {
    }

    /** Runs a script the ad sent (name and body) in the view; this build shows no AppLovin ads. */
    public static void n(a_2 view, String name, String script) {
    }
}
