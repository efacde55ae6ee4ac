package app.splashconfig

import config.FeatureKeys

/** The splash ad flags: the app's one flag store. */
object SplashAdConfig {
    val flags: FeatureKeys.FlagStore get() = FeatureKeys.flagStore
}
