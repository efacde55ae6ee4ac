/*
 * Reports the end of a video call with the selected missed-call entry's name, doing the send on
 * the IO dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings.AppSettings
import app.calls.CallData
import app.calls.CallEntry

internal suspend fun sendCallEndEvent() {
    // This throws when selectedPos has no entry in CallData.videoMissedCalls.
    val entry = CallData.videoMissedCalls[AppSettings.selectedPos]
    val eventName = "btn_video_calling_end"
    val str = " " + entry.name
    withContext(Dispatchers.IO) {
        sendEvent(eventName, str)
    }
}
