// Stand-in for the Unity Ads SDK (com.unity3d.services.core.webview.WebView): the ad web view.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    /** Runs script in view, handing its result to callback. */
    public static void a(WebView view, String script, ValueCallback<String> callback) {
        view.evaluateJavascript(script, callback);
    }
}
