package listeners

import android.util.Log
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.OnEventTrackingFailedListener

/** Logs events the attribution SDK failed to track (set at app start). */
class EventFailureLogger(private val kind: Int) : OnEventTrackingFailedListener {
    override fun onEventTrackingFailed(eventFailure: AdjustEventFailure?) {
        Log.d("Adjust", "Event failed ($kind): $eventFailure")
    }
}
