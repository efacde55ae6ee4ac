package helpers;

import org.json.JSONArray;

import ad.view.bridge.AdParams;
import ad.view.bridge.AdWebView;

/**
 * Kind 29: a JSON array of bridge values (add, put). Kind 28: the URL handler of an ad web view
 * (handleUrl, execute).
 */
public final class UuidList {
    public final int kind;
    public final AdWebView webView;
    public JSONArray array;

    public UuidList(int kind) {
        this.kind = kind;
        this.webView = null;
        this.array = new JSONArray();
    }

    public UuidList(AdWebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    public void add(Object value) {
        synchronized (array) {
            array.put(value instanceof AdParams ? ((AdParams) value).json : value);
        }
    }

    public void put(AdParams params) {
        add(params.json);
    }

    // Links the page opens are the ad's own business: they are not loaded into the web view,
    // except the local page (file:, about:) the module itself loads.
    public boolean handleUrl(String url) {
        if (url == null || url.startsWith("file:") || url.startsWith("about:")) {
            return false;
        }
        return true;
    }

    // The page has finished: the web view counts as loaded
    public void execute() {
        webView.loaded = true;
    }

    // Kind 0 is the app's start-up step (startupCoroutine); what it loaded is not known, so it
    // loads nothing.
    public void load() {
    }
}
