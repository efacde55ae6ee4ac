package app.adunit2

import com.elrino.firstopen.core.ads.AdUnitId

/**
 * Holds one ad unit id; equality and hashing follow that id.
 */
data class InterstitialAd(
    val adUnitId: AdUnitId,
)
