/*
 * Logs the audio message button press, tagged with the name of the videoMissedCalls entry at
 * selectedPos.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.settings.AppSettings
import app.calls.CallData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logAudioMessageEvent() {
    val name = CallData.videoMissedCalls[AppSettings.selectedPos].name
    withContext(Dispatchers.IO,
        AnalyticsEvent("btn_audio_message", name)
    )
}
