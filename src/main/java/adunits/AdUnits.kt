package adunits

import app.adunit.AdUnitId
import app.adunit.AdUnitIdSingle

object AdUnits {
    /** The template-4 splash interstitial. */
    @JvmStatic
    fun splashInterstitialId(): AdUnitId = AdUnitIdSingle("ca-app-pub-0000000000000000/0000000003")
}
