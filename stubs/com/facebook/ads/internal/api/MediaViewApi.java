// Stand-in for Facebook Audience Network: the media api a MediaView drives.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi {
    void initialize(MediaViewConstructorParams params, MediaView view);
}
