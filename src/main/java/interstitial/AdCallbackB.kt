package interstitial

/** A loaded full-screen ad, as the ad cache stores it. */
open class AdCallbackB
