package ads.banner

import ads.state.ShowBannerEvent
import android.view.ViewGroup

/**
 * adView is updated even when null, and only a non-null view emits ShowBannerEvent.
 */
suspend fun AdManager.splashShowBannerViewCoroutine(adView: ViewGroup?) {
    val banner = this
    banner.adView = adView
    if (adView != null) {
        banner.adEvents.emit(ShowBannerEvent(adView))
    }
}
