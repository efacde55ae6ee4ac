/*
 * Shows a long Toast on the AdManager's activity naming its current ad id. Mode 0 reports a load
 * failure; any other mode reports a banner shown.
 */
package ads.banner

import android.widget.Toast

class BannerToastRunnable(
    val banner: AdManager,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val helper = this.banner
                Toast.makeText(helper.activity, "Load banner fail : " + helper.currentAdId(), Toast.LENGTH_LONG).show()
            }

            else -> {
                val helper = this.banner
                Toast.makeText(helper.activity, "Show banner : " + helper.currentAdId(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
