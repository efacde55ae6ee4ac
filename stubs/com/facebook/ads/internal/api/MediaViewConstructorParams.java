// Stand-in for Facebook Audience Network: the params a MediaView was built with.
package com.facebook.ads.internal.api;

import android.content.Context;

public class MediaViewConstructorParams {
    private final Context context;

    public MediaViewConstructorParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
