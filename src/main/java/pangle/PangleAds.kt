package pangle

import wrappers.ValueWrapper

/** The ad network's callback of a shown full-screen ad. */
interface PangleAdCallback {
    fun reportAdClicked()

    fun onAdClosed()

    fun onAdOpened()

    fun reportAdImpression()

    fun onUserEarnedReward(reward: ValueWrapper)
}

/** An interstitial and the callback of its load. */
class PangleInterstitialAd(@JvmField val adCallback: PangleAdCallback?)

/** A rewarded ad and the callback of its load. */
class PangleRewardedAd(@JvmField val adCallback: PangleAdCallback?)
