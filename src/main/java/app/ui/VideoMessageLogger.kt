/*
 * Logs the video message tap with the name of the selected video missed-call entry, and sends the
 * event on the IO dispatcher.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.calls.CallData
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoMessageLogger {
    suspend fun run() {
        val msg =
            CallData.videoMissedCalls[AppSettings.selectedPos].name

        withContext(Dispatchers.IO,
            AnalyticsEvent(
                "btn_video_message",
                msg
            )
        )
    }
}
