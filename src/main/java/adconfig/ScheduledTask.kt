/*
 * Logs each tracked Adjust session, tagged with the kind passed at construction, so lines from
 * different registrations can be told apart.
 */
package adconfig

import android.util.Log
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.OnSessionTrackingSucceededListener

/** Logs tracked sessions (set at app start). */
class ScheduledTask(private val kind: Int) : OnSessionTrackingSucceededListener {
    override fun onSessionTrackingSucceeded(sessionSuccess: AdjustSessionSuccess?) {
        Log.d("Adjust", "Session tracked ($kind): $sessionSuccess")
    }
}
