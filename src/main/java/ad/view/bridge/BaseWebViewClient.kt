package ad.view.bridge

import android.webkit.WebViewClient

/**
 * The plain web view client the bridge's clients build on; owner is the web view they serve.
 */
open class BaseWebViewClient(@JvmField val base: MraidWebView, @JvmField val baseMode: Int) : WebViewClient()
