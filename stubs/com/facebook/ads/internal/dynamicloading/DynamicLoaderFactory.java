// Stand-in for Facebook Audience Network (DynamicLoaderFactory): there is no ad to show, so the media api
// it makes leaves the view empty.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.util.Log;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.api.MediaViewConstructorParams;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {}

    public static DynamicLoader makeLoader(Context context) {
        return () -> new MediaViewApi() {
            @Override
            public void initialize(MediaViewConstructorParams params, MediaView view) {
                Log.d("AudienceNetwork", "media view has no ad");
            }
        };
    }
}
