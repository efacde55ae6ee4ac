/*
 * Logs a click on the settings more-apps button, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun logMoreAppsClick() =
        withContext(Dispatchers.IO, AnalyticsEvent("btn_settings_more_apps", "clicked"))
