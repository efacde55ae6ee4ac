package app.splash

/** The splash's loaded ad (also reached as splash.AdResult): an interstitial result or the app-open ad. */
sealed interface SplashAdResult
