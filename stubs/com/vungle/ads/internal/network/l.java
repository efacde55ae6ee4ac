// Stand-in for the Vungle (Liftoff) ads SDK (com.vungle.ads.internal.network.l): the network client. There is
// no ad server here: a request for a url is only logged.
package com.vungle.ads.internal.network;

import android.util.Log;

public class l {
    /** Pings url for the given client; with no server the ping is only logged. */
    public static void b(l client, String url, String source) {
        Log.d("Vungle", "ping " + url + " from " + source + " (not sent)");
    }
}
