/*
 * Logs a celebrity pick by running an AnalyticsEvent carrying the entry's name on Dispatchers.IO.
 */
package app.settings

import app.analytics.AnalyticsEvent
import app.calls.CallEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun logCelebrityPick(source: CallEntry) =
        withContext(Dispatchers.IO, AnalyticsEvent("item_messaging_home_screen_celebrity_pick", source.name))
