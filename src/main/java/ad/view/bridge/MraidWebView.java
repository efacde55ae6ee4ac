package ad.view.bridge;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view of the bridge that can serve an mraid.js script of its own (MraidWebViewClient).
 */
public class MraidWebView extends WebView {
    public String mraidJs = "";

    public MraidWebView(Context context) {
        super(context);
    }
}
