package mediasession

import android.webkit.WebView
import java.lang.ref.WeakReference

/** A measured ad session: its state and the publisher holding the ad's web view. */
class MediaAdSession(webView: WebView?) {
    @JvmField var started = false
    @JvmField var finished = false
    @JvmField val publisher = Publisher(webView)

    class Publisher(webView: WebView?) {
        private val ref = WeakReference(webView)
        fun webView(): WebView? = ref.get()
    }
}
