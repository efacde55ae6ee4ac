/*
 * Always stores the given view as adView, but emits ShowBannerEvent only for a non-null view.
 */
package ads.banner

import ads.state.ShowBannerEvent
import android.view.ViewGroup

suspend fun AdManager.splashShowBannerViewCoroutine(adView: ViewGroup?) {
    this.adView = adView
    if (adView != null) {
        adEvents.emit(ShowBannerEvent(adView))
    }
}
