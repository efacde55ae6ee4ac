// Stand-in for the Facebook SDK app-events logger (com.facebook.appevents.k): events are only logged.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class k {
    private final String applicationId;

    public k(Context context, String applicationId) {
        this.applicationId = applicationId;
    }

    /** Logs an event: parameters, then name. */
    public void d(Bundle params, String eventName) {
        Log.d("AppEvents", "event " + eventName + " " + params + " app " + applicationId);
    }

    /** Logs an event: parameters, then name. */
    public void f(Bundle params, String eventName) {
        d(params, eventName);
    }
}
