package app.splash

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.SessionPrefs

@RunWith(RobolectricTestRunner::class)
class SplashConsentRemoteConfigTest {
    @Test
    fun consentEndsWithoutAFormThenRemoteConfigIsFetchedAndStored() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        SessionPrefs.instance = SessionPrefs(activity.application)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_YOUR_REMOTE" to "remote-value"))
        val steps = mutableListOf<String>()
        activity.lifecycleScope.launch {
            consentCoroutine(activity)
            steps += "consent"
            remoteConfigCoroutine(activity)
            steps += "remote config"
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("consent", "remote config"), steps)
        assertTrue(SessionPrefs.instance!!.preferences.getString("KEY_YOUR_REMOTE", "") == "remote-value")
    }
}
