/*
 * Runs the analytics event recording that the chat preview screen loaded, on the IO dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsEvent

class ChatPreviewLogger {
    suspend fun run() {
        withContext(Dispatchers.IO, AnalyticsEvent("chat_messaging_preview_screen", "loaded"))
    }
}
