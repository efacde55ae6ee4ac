package ad.view.bridge;

import com.facebook.appevents.i_2;

/**
 * The controller module's state: whether it is initialized, the info it starts with (ads to
 * restore, ...) and how many ad views still use it.
 */
public final class AdController {
    // Lets a controller file whose SHA-1 does not match be used anyway
    public static boolean allowUnverifiedController;

    public boolean moduleInitialized;
    public final AdParams info = new AdParams();
    public int viewCount;
    public boolean cleanedUp;

    public static void disable() {
        MessageFactory.disableSdk();
    }

    // The last ad view is gone
    public void cleanup() {
        cleanedUp = true;
        i_2.e().webViewModules.clear();
    }
}
