package common

import android.webkit.WebView
import org.json.JSONObject

object JsBridge {
    /** Calls the measurement script's method in the web view with the arguments as JSON. */
    @JvmStatic
    fun invoke(webView: WebView?, method: String, args: Array<Any>) {
        if (webView == null) return
        val params = args.joinToString(",") { if (it is String) JSONObject.quote(it) else it.toString() }
        val script = "javascript: if(window.omidBridge!==undefined){omidBridge.$method($params)}"
        webView.post { webView.loadUrl(script) }
    }
}
