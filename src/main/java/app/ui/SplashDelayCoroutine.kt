/*
 * Waits eight seconds on the caller's dispatcher, then calls loadSplashAd on the activity.
 */
package app.ui

import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld
import kotlinx.coroutines.delay

suspend fun splashDelay(activity: SplashActivityOld) {
    delay(8000)
    activity.loadSplashAd()
}
