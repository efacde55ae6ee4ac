package config

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** A remote feature flag: its remote-config key and its value until remote config says otherwise. */
open class FlagKey(@JvmField val key: String, @JvmField val default: Boolean = false)

/**
 * The app's one feature-flag store (read as flagStore, config or store). Flags are kept in their
 * own preferences once MyApplication gives the store a context; before that every flag reads its
 * default.
 */
object FeatureKeys {

    @JvmField
    val flagStore = FlagStore()

    @JvmStatic
    val config: FlagStore
        get() = flagStore

    @JvmStatic
    val store: FlagStore
        get() = flagStore

    class FlagStore {
        var context: Context? = null

        fun getPreferences(): SharedPreferences =
            checkNotNull(context) { "FeatureKeys.flagStore.context not set" }
                .getSharedPreferences("feature_flags", Context.MODE_PRIVATE)

        fun isEnabled(key: FlagKey): Boolean =
            if (context == null) key.default else getPreferences().getBoolean(key.key, key.default)

        fun isEnabled(key: String): Boolean =
            if (context == null) false else getPreferences().getBoolean(key, false)

        fun isSet(key: FlagKey): Boolean = isEnabled(key)

        /** A remote string value (an ad unit id); empty until remote config sets it. */
        fun getString(key: FlagKey): String =
            if (context == null) "" else getPreferences().getString(key.key, "") ?: ""

        fun getLfoAdUnitId(): String = if (context == null) "" else getPreferences().getString("lfo_inter_id", "") ?: ""

        fun getInterstitialAdUnitId(): String = if (context == null) "" else getPreferences().getString("inter_id", "") ?: ""

        /** Stores remote config's value of [key] in the store under that flag (the splash does it once the fetch is done). */
        fun syncFromRemote(remoteConfig: FirebaseRemoteConfig, key: FlagKey) =
            setEnabled(key, remoteConfig.getBoolean(key.key))

        fun setEnabled(key: FlagKey, value: Boolean) {
            getPreferences().edit().putBoolean(key.key, value).apply()
        }
    }
}
