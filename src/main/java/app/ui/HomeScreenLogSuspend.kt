/*
 * Logs the home_screen loaded analytics event on the IO dispatcher, suspending the caller until
 * the call returns.
 */
package app.ui

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeScreenLogSuspend {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            AnalyticsEvent.logEvent("home_screen", "loaded")
        }
    }
}
