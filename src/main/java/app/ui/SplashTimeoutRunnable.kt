package app.ui

import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashActivityOld

/** The old splash's wait is over: go on. */
class SplashTimeoutRunnable(val activity: SplashActivityOld, val mode: Int) : Runnable {
    override fun run() {
        activity.loadSplashAd()
    }
}
