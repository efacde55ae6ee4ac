/*
 * Logs the audio call end button press, tagged with the name of the phoneMissedCalls entry at
 * selectedPos, converted to a string.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.settings.AppSettings
import app.calls.CallData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logAudioCallEndEvent() {
    val name = CallData.phoneMissedCalls[AppSettings.selectedPos].name
    withContext(Dispatchers.IO,
        AnalyticsEvent("btn_audio_call_end", name.toString())
    )
}
