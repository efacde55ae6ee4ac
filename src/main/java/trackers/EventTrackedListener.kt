package trackers

import app.ads2.AdManager
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.OnEventTrackingSucceededListener

/** Adds each tracked event to the ad manager's log (set at app start). */
class EventTrackedListener(private val manager: AdManager, private val kind: Int) : OnEventTrackingSucceededListener {
    override fun onEventTrackingSucceeded(eventSuccess: AdjustEventSuccess?) {
        manager.logBuilder.append("Event tracked: ").append(eventSuccess).append("\n\n")
    }
}
