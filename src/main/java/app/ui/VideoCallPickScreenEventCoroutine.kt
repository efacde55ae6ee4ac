/*
 * Logs two events in order: first that the video call pick screen loaded, then the name of the
 * phoneMissedCalls entry at selectedPos.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.settings.AppSettings
import app.calls.CallData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logVideoCallPickScreenEvent() {
    withContext(Dispatchers.IO,
        AnalyticsEvent("video_call_pick_screen", "loaded")
    )
    val name = CallData.phoneMissedCalls[AppSettings.selectedPos].name
    withContext(Dispatchers.IO,
        AnalyticsEvent("video_calling_celebrity", name)
    )
}
