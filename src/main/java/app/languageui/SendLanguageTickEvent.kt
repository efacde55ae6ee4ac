package app.languageui

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun sendLanguageTickEvent() {
    // The event is built and logged on the IO dispatcher, off the caller's thread.
    withContext(Dispatchers.IO) {
      AnalyticsEvent("language_screen_tick",
      "click_normal").invoke(this)
    }
  }
