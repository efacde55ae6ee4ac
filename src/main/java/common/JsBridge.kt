package common

import android.webkit.WebView
import org.json.JSONObject
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

object JsBridge {
    /** Calls the measurement script's method in the web view with the arguments as JSON. */
    @JvmStatic
    fun invoke(webView: WebView?, method: String, args: Array<Any>) {
        if (webView == null) return
        val params = args.joinToString(",") { if (it is String) JSONObject.quote(it) else it.toString() }
        val script = "javascript: if(window.omidBridge!==undefined){omidBridge.$method($params)}"
        webView.post { webView.loadUrl(script) }
    }

    /** The value of a finished future; an interrupt does not stop the wait, it is kept for after. */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun getResult(future: Future<*>): Any? {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
