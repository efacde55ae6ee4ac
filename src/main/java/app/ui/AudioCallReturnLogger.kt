/*
 * Logs a fixed "true" value for the audio calling screen's return button on the IO dispatcher, and
 * reads no call data.
 */
package app.ui

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioCallReturnLogger {
    suspend fun run() {
        withContext(Dispatchers.IO,
            AnalyticsEvent(
                "btn_audio_calling_screen_return",
                "true"
            )
        )
    }
}
