/*
 * Logs that the settings screen loaded, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun logSettingScreen() =
        withContext(Dispatchers.IO, AnalyticsEvent("setting_screen", "loaded"))
