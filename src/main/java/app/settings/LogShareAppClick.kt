/*
 * Logs a click on the settings share-app button, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun logShareAppClick() =
        withContext(Dispatchers.IO, AnalyticsEvent("btn_settings_share_app", "clicked"))
