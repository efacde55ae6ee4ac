// Stand-in for Facebook Audience Network (com.facebook.ads.MediaView): an empty view that holds its media api.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.internal.api.MediaViewConstructorParams;

public class MediaView extends FrameLayout {
    public final MediaViewConstructorParams mConstructorParams;
    public MediaViewApi mAdComponentViewApi;
    public MediaViewApi mMediaViewApi;

    public MediaView(Context context) {
        super(context);
        mConstructorParams = new MediaViewConstructorParams(context);
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        mAdComponentViewApi = api;
    }
}
