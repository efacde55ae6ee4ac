/*
 * Logs a click on the settings rate-us button, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun logRateUsClick() =
        withContext(Dispatchers.IO, AnalyticsEvent("btn_settings_rate_us", "clicked"))
