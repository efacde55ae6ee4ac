package app.remoteconfig

import config.FeatureKeys

/** The onboarding ad flags: the app's one flag store. */
object RemoteFlags {
    val flags: FeatureKeys.FlagStore get() = FeatureKeys.flagStore
}
