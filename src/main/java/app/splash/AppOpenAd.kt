/*
 * Splash ad result for app-open ads whose Nothing? field can only be null.
 */
package app.splash

data class AppOpenAd(val appOpenResult: Nothing? = null) : SplashAdResult
