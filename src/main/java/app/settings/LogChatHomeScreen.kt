/*
 * Logs that the chat home screen loaded, running an AnalyticsEvent on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logChatHomeScreen() =
    withContext(Dispatchers.IO, AnalyticsEvent("chat_messaging_home_screen", "loaded"))
