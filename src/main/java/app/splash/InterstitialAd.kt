package app.splash

import adresult.AdResult

/**
 * As a data class, equality and hashCode follow interstitialResult alone.
 */
data class InterstitialAd(val interstitialResult: AdResult) : CallCompletionListener
