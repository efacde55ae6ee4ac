package preferences

import nativead.preload.NativeAdPreloader
import template3.Template3Store

object PreferenceUtils {
    /** A key may be preloaded while the pool has no ad for it. */
    fun canPreload(pool: NativeAdPreloader, key: String): Boolean = !pool.hasAd(key)

    /** The key of the first onboarding page's native ad, when that page has one. */
    fun getOnboardingAd(settings: Template3Store.AdSettings): String? = settings.onboardingKey
}
