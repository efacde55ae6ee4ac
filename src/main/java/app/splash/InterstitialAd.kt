/*
 * Splash ad result that carries the AdResult of an interstitial load.
 */
package app.splash

import app.model.AdResult

data class InterstitialAd(val interstitialResult: AdResult) : SplashAdResult
