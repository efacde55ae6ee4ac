package ad.view.bridge

import android.webkit.WebViewClient

/**
 * The plain web view client the bridge's clients build on; owner is the web view they serve.
 * (Not startup.DelayedMenuTask.)
 */
open class DelayedMenuTask(@JvmField val base: MraidAdState, @JvmField val baseMode: Int) : WebViewClient()
