/*
 * Runs an AnalyticsEvent block on the IO dispatcher with the label btn_audio_call_pick and the
 * name of the phoneMissedCalls entry at the selected position.
 */
package app.ui

import app.analytics.AnalyticsEvent
import app.calls.CallData
import app.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioCallPickEvent {

    suspend fun send() {
        val audioName = CallData.phoneMissedCalls[AppSettings.selectedPos].name.toString()

        withContext(Dispatchers.IO,
            AnalyticsEvent(
                "btn_audio_call_pick",
                audioName
            )
        )
    }
}
