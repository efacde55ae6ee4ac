/*
 * Logs the audio call again button press, tagged with the name of the videoMissedCalls entry at
 * AppSettings.selectedPos.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.settings.AppSettings
import app.calls.CallData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logAudioCallAgainEvent() {
    val name = CallData.videoMissedCalls[AppSettings.selectedPos].name
    withContext(Dispatchers.IO,
        AnalyticsEvent("btn_audio_call_again", name)
    )
}
