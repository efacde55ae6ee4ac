/*
 * Fetches and activates Firebase Remote Config, logging how long the fetch took, and then copies
 * values into local storage. A failed fetch is only logged, so the later steps still read whatever
 * values Remote Config currently holds, while cancellation is rethrown. The KEY_YOUR_REMOTE string
 * is saved to the session preferences, and the whole config is passed to AppSettings.
 */
package app.splash

import android.util.Log
import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException
import prefs.SessionPrefs as SharedPref
import kotlin.time.TimeSource

suspend fun remoteConfigCoroutine(activity: Activity) {
    val handleResult = runCatching {
        Log.d("FirstOpenSDK", "Fetch firebase started")
        val fetchStart = TimeSource.Monotonic.markNow()
        val result = FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
        Log.d("FirstOpenSDK", "Fetch firebase successfully in ${fetchStart.elapsedNow()}")

        result
    }
    handleResult.exceptionOrNull()?.let { e ->
        // A cancelled scope stops here instead of writing the preferences.
        if (e is CancellationException) throw e
        Log.e("FirstOpenSDK", "fatal", e)
    }

    val handleStart = TimeSource.Monotonic.markNow()
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // Throws IllegalStateException if SessionPrefs was not set up before this runs.
    val sharedPref = checkNotNull(SharedPref.instance) { "SharedPref not initialized!" }
    val value = remoteConfig.getString("KEY_YOUR_REMOTE")
    sharedPref.preferences.edit().putString("KEY_YOUR_REMOTE", value).apply()
    // The show_..._1/_2 placement pairs reach the flags the screens read.
    app.settings.AppSettings.applyRemoteConfig(remoteConfig)

    Log.d("FirstOpenSDK", "Handle remote config in ${handleStart.elapsedNow()}")
}
