/*
 * Shows a long Toast on the AdManager's context with config.getIdAds(). Mode 0 reports a load
 * failure; other modes report a banner shown. Unlike BannerToastRunnable, it uses context and the
 * configured id.
 */
package ads.banner

import android.widget.Toast

class SplashToastRunnable(
    val splashBanner: AdManager,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val banner = this.splashBanner
                Toast.makeText(banner.context, "Load banner fail : " + banner.config.getIdAds(), Toast.LENGTH_LONG).show()
            }

            else -> {
                val banner = this.splashBanner
                Toast.makeText(banner.context, "Show banner : " + banner.config.getIdAds(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
