package app.adunit2

/** The splash's ad choice: an interstitial or a banner of an AdUnitId, or no ad. */
sealed interface AdUnit

object NoAdState : AdUnit
