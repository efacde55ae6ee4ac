/*
 * Logs a click on the settings language button, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun logLanguageClick() =
        withContext(Dispatchers.IO, AnalyticsEvent("btn_settings_language", "clicked"))
