/*
 * Builds a web view placed inside a container and loads its content. create runs bind and then
 * start; bind must come first because start reads the message's params. bind stores the message
 * and container and sizes the view from the width, height, x and y params. start registers the
 * view under its module id in webViewModules, then loads the url or the file path.
 */
package ad.view.bridge;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.appevents.i_2;

/**
 * A web view made by WebView.create in a container: placed by x, y, width and height, it loads
 * the message's url (or its local filepath). Its module id answers the create message.
 */
public class AdWebView extends MraidWebView {
    /**
     * A process-wide counter, so each instance gets a distinct module id starting at 1.
     */
    private static int nextModuleId = 1;

    public boolean loaded;
    public boolean cleanupScheduled;
    public int viewId;
    public int moduleId;
    public AdContainerInfo container;
    public AdMessage message;

    public AdWebView(Context context) {
        super(context);
        // Views may be built on different threads; the lock keeps two of them from getting the
        // same id.
        synchronized (AdWebView.class) {
            moduleId = nextModuleId++;
        }
    }

    public static AdWebView create(Context context, AdMessage message, int id, AdContainerInfo container) {
        AdWebView webView = new AdWebView(context);
        webView.bind(message, id, container);
        webView.start();
        return webView;
    }

    public void bind(AdMessage message, int id, AdContainerInfo container) {
        this.message = message;
        this.viewId = id;
        this.container = container;
        AdParams params = message.params;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params.getInt("width"), params.getInt("height"));
        layoutParams.setMargins(params.getInt("x"), params.getInt("y"), 0, 0);
        layoutParams.gravity = 0;
        // A view that already has a parent only gets new layout params, because adding a view that
        // has a parent throws.
        if (getParent() == null) {
            container.addView(this, layoutParams);
        } else {
            setLayoutParams(layoutParams);
        }
    }

    public void start() {
        i_2.e().webViewModules.put(moduleId, this);
        AdParams params = message.params;
        String url = params.getString("url");
        if (url.isEmpty() && !params.getString("filepath").isEmpty()) {
            url = "file://" + params.getString("filepath");
        }
        // With neither a url nor a file path, nothing is loaded, but the view stays registered.
        if (!url.isEmpty()) {
            loadUrl(url);
        }
    }

    public int getWebViewModuleId() {
        return moduleId;
    }
}
