package adconfig

import android.app.Application
import android.util.Log
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnSessionTrackingFailedListener

/**
 * Attribution listeners set at app start: kind 18 logs attribution changes, kind 19 logs failed
 * sessions. init keeps the application the attribution setup belongs to.
 */
class AdConfigManager(private val kind: Int) : OnAttributionChangedListener, OnSessionTrackingFailedListener {

    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        Log.d(TAG, "Attribution changed ($kind): $attribution")
    }

    override fun onSessionTrackingFailed(sessionFailure: AdjustSessionFailure?) {
        Log.d(TAG, "Session failed ($kind): $sessionFailure")
    }

    companion object {
        private const val TAG = "Adjust"

        @JvmStatic
        var application: Application? = null

        @JvmStatic
        fun init(app: Application, unused: Any?) {
            application = app
        }
    }
}
