/*
 * Logs the video-call cancel tap on the IO dispatcher, labelled with the string form of the name
 * of the phone missed-call entry at the selected position.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.calls.CallData
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object VideoCallCancelLogger {
    suspend fun run() {
        val msg =
            CallData.phoneMissedCalls[AppSettings.selectedPos]
                .name
                .toString()

        withContext(Dispatchers.IO,
            AnalyticsEvent(
                "btn_video_call_cancel",
                msg
            )
        )
    }
}
