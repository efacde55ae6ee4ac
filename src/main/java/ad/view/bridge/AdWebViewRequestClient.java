/*
 * Wires an ad WebView's page events the same way, with the mode fixed at 0. A page start only sets
 * adWebView.loaded to false and skips the parent handler. A finished page runs the parent's
 * handling before ModuleHandler gets the URL. URL overrides are decided from the full
 * WebResourceRequest by ClientHandler.handleRedirect.
 */
package ad.view.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.bridge.ModuleHandler;
import app.ads.support.ClientHandler;

public class AdWebViewRequestClient extends MraidWebViewClient {
    public final AdWebView adWebView;

    public AdWebViewRequestClient(AdWebView adWebView) {
        super(adWebView, 0);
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
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return new ClientHandler(this.adWebView, 2).handleRedirect(webResourceRequest);
    }
}
