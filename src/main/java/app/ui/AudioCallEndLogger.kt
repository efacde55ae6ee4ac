/*
 * Logs the audio-call end tap to analytics, labelled with the name of the phone missed-call entry
 * at the selected position, and runs the event block on the IO dispatcher.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.calls.CallData
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioCallEndLogger {
    suspend fun run() {
        // A position outside the list throws here, before any event is sent.
        val msg =
            CallData.phoneMissedCalls[AppSettings.selectedPos]
                .name
                .toString()

        withContext(Dispatchers.IO,
            AnalyticsEvent(
                "btn_audio_call_end",
                msg
            )
        )
    }
}
