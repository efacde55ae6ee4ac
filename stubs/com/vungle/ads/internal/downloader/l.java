// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads.internal.downloader.l): the asset downloader.
// There is no ad server here: a download request is only logged.
package com.vungle.ads.internal.downloader;

import android.util.Log;

public class l {
    /** Runs one download request for the downloader; the request and its listener are the app's own types. */
    public static void a(l downloader, Object request, Object listener) {
        Log.d("Vungle", "download " + request + " not started: no ad server");
    }
}
