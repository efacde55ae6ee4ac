/*
 * Logs a splash event chosen by the first-launch flag, then runs splashConsent on the main thread,
 * where its view changes must happen.
 */
package app.ui

import app.analytics.AnalyticsEvent
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun splashLoad(activity: SplashActivityOld) {
    val eventName = if (activity.sharedPrefs.isFirstLaunch()) "splash_screen_first" else "splash_screen_normal"
    // Suspends until the AnalyticsEvent block finishes on IO, so consent starts only after
    // logging.
    withContext(Dispatchers.IO, AnalyticsEvent(eventName, "loaded"))
    withContext(Dispatchers.Main) {
        splashConsent(activity)
    }
}
