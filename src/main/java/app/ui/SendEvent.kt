package app.ui

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.coroutineScope

/** Sends one analytics event (name and value). */
internal suspend fun sendEvent(name: String, value: String) = coroutineScope {
    AnalyticsEvent(name, value).invoke(this)
}
