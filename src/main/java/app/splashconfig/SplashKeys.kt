/*
 * FlagKey singletons, one for each remote key of the splash and lfo interstitial setup; each
 * _2floor switch has a matching _id key.
 */
package app.splashconfig

import config.FlagKey

// Remote flags of the splash interstitial choice (defaults off)
object ConsentKey : FlagKey("splash_consent_five_units")
object LfoSecondFloorKey : FlagKey("lfo_inter_2floor")
object LfoSecondFloorIdKey : FlagKey("lfo_inter_2floor_id")
object SplashInterstitialKey : FlagKey("splash_interstitial")
object SplashSecondFloorKey : FlagKey("splash_inter_2floor")
object SplashSecondFloorIdKey : FlagKey("splash_inter_2floor_id")
object FallbackInterstitialKey : FlagKey("splash_fallback_interstitial")
object SplashIdKey : FlagKey("splash_inter_id")
