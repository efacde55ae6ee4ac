/*
 * Sends two analytics events in order on the IO dispatcher. The first records that the audio pick
 * screen loaded, and the second names the celebrity from the selected phone missed-call entry.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.calls.CallData
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioCallPickLogger {
    suspend fun run() {
        withContext(Dispatchers.IO,
            AnalyticsEvent(
                "audio_call_pick_screen",
                "loaded"
            )
        )

        // The lookup comes after the first event, so an out-of-range position fails only after the
        // screen-load event was sent.
        val msg =
            CallData.phoneMissedCalls[AppSettings.selectedPos].name

        withContext(Dispatchers.IO,
            AnalyticsEvent(
                "audio_calling_celebrity",
                msg
            )
        )
    }
}
