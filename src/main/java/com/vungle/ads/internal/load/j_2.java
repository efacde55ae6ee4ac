// App's own class (obfuscated name) in the Vungle SDK's package: the ad request's callbacks.
package com.vungle.ads.internal.load;

import data.model.AdSessionListener;

public final class j_2 {
    private j_2() {
    }

    /** The request failed: the listener hears the error. */
    public static void a(k loader, Throwable error, AdSessionListener listener) {
        listener.onFailure(error);
    }

    /** The request came back: the listener gets the response body. */
    public static void b(k loader, AdSessionListener listener, com.vungle.ads.internal.network.j_2 response) {
        listener.onSuccess(response.body);
    }
}
