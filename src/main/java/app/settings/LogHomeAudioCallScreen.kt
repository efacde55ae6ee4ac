/*
 * Logs that the home audio call screen loaded, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logHomeAudioCallScreen() =
    withContext(Dispatchers.IO, AnalyticsEvent("home_audio_call_screen", "loaded"))
