/*
 * Logs that the home video screen loaded, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun logHomeVideoScreen() =
        withContext(Dispatchers.IO, AnalyticsEvent("home_video_screen", "loaded"))
