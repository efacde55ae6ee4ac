/*
 * Wraps an ad unit id as an interstitial kind of AdUnit, compared by value.
 */
package app.adunit2

import app.adunit.AdUnitId

data class InterstitialAd(
    val adUnitId: AdUnitId,
) : AdUnit
