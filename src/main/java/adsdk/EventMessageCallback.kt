package adsdk

import ad.view.bridge.AdParams
import ad.view.bridge.AdView2
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import org.json.JSONException
import org.json.JSONObject

/** Receives the page's events on the module's message port and sends each one on from the module. */
class EventMessageCallback(private val adView: AdView2) : WebMessagePort.WebMessageCallback() {
    override fun onMessage(port: WebMessagePort?, message: WebMessage?) {
        val data = message?.data ?: return
        try {
            adView.createMessage(AdParams(JSONObject(data))).send()
        } catch (e: JSONException) {
        }
    }
}
