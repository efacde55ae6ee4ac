/*
 * Links an ad WebView's page lifecycle to the ad. A page start only sets adWebView.loaded to
 * false, without calling the parent. A finished page runs the parent's handling and then passes
 * the URL to a ModuleHandler. String-form URL loads are decided by UuidList.handleUrl, whose
 * result becomes the override answer.
 */
package ad.view.bridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

import app.bridge.ModuleHandler;
import helpers.UuidList;

public class AdWebViewClient extends MraidWebViewClient {
    public final AdWebView adWebView;

    public AdWebViewClient(AdWebView adWebView) {
        this(adWebView, 0);
    }

    public AdWebViewClient(AdWebView adWebView, int mode) {
        super(adWebView, mode);
        this.adWebView = adWebView;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        new ModuleHandler(this.adWebView, 5).sendPayload(str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.adWebView.loaded = false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return new UuidList(this.adWebView, 28).handleUrl(str);
    }
}
