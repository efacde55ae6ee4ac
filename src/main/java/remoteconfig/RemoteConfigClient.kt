package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote config: defaults the app sets, values remote config returns. */
class RemoteConfigClient {
    fun setDefaults(defaults: Map<String, String>) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
    }
}
