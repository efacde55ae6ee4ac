package adconfig

import android.app.Application
import android.util.Log
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import app.ads.support.AdSettings
import app.ads.support.AdTransform
import org.json.JSONObject
import prefs.CurrentTimeProvider

/**
 * Attribution listeners set at app start: kind 18 logs attribution changes, kind 19 logs failed
 * sessions. init keeps the application the attribution setup belongs to.
 */
class AdConfigManager(private val kind: Int) : OnAttributionChangedListener, OnSessionTrackingFailedListener, AdTransform {

    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        Log.d(TAG, "Attribution changed ($kind): $attribution")
    }

    override fun onSessionTrackingFailed(sessionFailure: AdjustSessionFailure?) {
        Log.d(TAG, "Session failed ($kind): $sessionFailure")
    }

    /** Kind 14, the default settings transform: the settings expire after "cache_duration" seconds (3600 if absent). */
    override fun buildSettings(time: CurrentTimeProvider, json: JSONObject): AdSettings {
        val duration = json.optInt("cache_duration", 3600)
        return AdSettings(json, time.currentTimeMillis() + duration * 1000L)
    }

    companion object {
        private const val TAG = "Adjust"

        /** An ad's page sent the user out of the app. */
        @JvmStatic
        fun notifyRedirect(adSessionId: String?) {
            Log.d(TAG, "Ad $adSessionId left the application")
        }

        /** The ad session ends; its ad view is dropped. */
        @JvmStatic
        fun closeSession(adSessionId: String?) {
            if (adSessionId != null) com.facebook.appevents.i_2.e().getAdViewRegistry().sessions.remove(adSessionId)
        }

        @JvmStatic
        var application: Application? = null

        @JvmStatic
        fun init(app: Application, unused: Any?) {
            application = app
        }
    }
}
