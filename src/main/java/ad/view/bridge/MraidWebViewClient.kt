/*
 * Routes the WebView's page and request callbacks either to the base client or to handling chosen
 * by the constructor's mode value. In mode 0, requests whose URL contains mraid.js are answered
 * with the owner's script. In mode 1, the owner is treated as an AdWebView: URL overrides go to a
 * UuidList, and page finish runs one after the base handling.
 */
package ad.view.bridge

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import helpers.UuidList
import text.StringUtils
import java.io.ByteArrayInputStream

open class MraidWebViewClient(
    @JvmField val owner: MraidWebView,
    @JvmField val mode: Int,
) : BaseWebViewClient(owner, 0) {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // In mode 1, the owner must be an AdWebView. The page is marked not loaded
        // until it finishes.
        if (mode == 1)
            (owner as AdWebView).loaded = false
        else
            super.onPageStarted(view, url, favicon)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Only mode 0 bypasses the base class here; null lets the WebView load the URL itself.
        return when (mode) {
            0 -> null
            else -> super.shouldInterceptRequest(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (mode) {
            // A new UuidList is built on each call, and its handleUrl result is returned as is, so
            // true stops the WebView from loading the URL.
            1 -> UuidList(owner as AdWebView, 28).handleUrl(url)
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Base finish handling runs first in both branches; mode 1 only adds the UuidList execute
        // step after it.
        if (mode == 1) {
            super.onPageFinished(view, url)
            UuidList(owner as AdWebView, 28).execute()
        } else
            super.onPageFinished(view, url)
    }

    // Requests for mraid.js are answered with the script held by the owner
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return when (mode) {
            0 ->
                request?.url?.toString()?.takeIf { StringUtils.contains(it, "mraid.js") }?.let {
                    val charset = CharsetHolder.charset
                    // One charset both encodes the bytes and names the encoding, so the WebView
                    // decodes exactly what was written; the cast to String throws if mraidJs is
                    // null.
                    WebResourceResponse("text/javascript", charset.name(), ByteArrayInputStream((owner.mraidJs as String).toByteArray(charset)))
                }
            else -> super.shouldInterceptRequest(view, request)
        }
    }
}
