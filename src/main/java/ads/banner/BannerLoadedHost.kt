package ads.banner

import java.util.concurrent.atomic.AtomicBoolean

/** A screen (the splash) that keeps whether its banner has loaded, set by BannerAdListener mode 1. */
interface BannerLoadedHost {
    val isBannerLoaded: AtomicBoolean
}
