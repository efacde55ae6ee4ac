package splashflow

import app.ads2.AdCallback
import app.model.AdInfo
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import com.google.firebase.messaging.r_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/** The splash native's callback: once its load ends, filled or not, the splash's ad step is over. */
class NativeAdListener(val activity: SplashTemplate4ActivityElrino, val mode: Int) : AdCallback() {
    override fun onNativeAdLoaded(adInfo: AdInfo) = finish()

    override fun onAdLoadFailed(error: r_2) = finish()

    private fun finish() {
        activity.isAdFinished.set(true)
        activity.proceedIfReady()
    }
}

/** The splash waits for its ads (the banner in, or the ad step ended) for at most 10 s, then goes on. */
suspend fun splashAds(activity: SplashTemplate4ActivityElrino) {
    withTimeoutOrNull(10_000L) {
        while (!activity.isBannerLoaded.get() && !activity.isAdFinished.get()) delay(100L)
    }
    activity.isAdFinished.set(true)
    activity.proceedIfReady()
}
