package ad.view.bridge;

import com.facebook.appevents.g_2;

/**
 * An inline ad view waiting for its container (AdViewRegistry.adViews, by ad session id).
 */
public final class AdViewHolder {
    public g_2 listener;
    public AdContainerInfo container;
}
