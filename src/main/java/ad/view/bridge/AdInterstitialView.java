// Missing class of the web ad bridge that TaskRunner's branches use, written with the members they call.
package ad.view.bridge;

import android.content.Context;

/** The web view of a full-screen ad; cleanUp releases it. */
public class AdInterstitialView extends AdWebView {
    public AdInterstitialView(Context context) {
        super(context);
    }

    public static void cleanUp(AdInterstitialView view) {
        view.destroy();
    }
}
