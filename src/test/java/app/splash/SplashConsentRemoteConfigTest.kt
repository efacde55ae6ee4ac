package app.splash

import adunits.AdUnits
import android.os.Looper
import app.adunit.AdUnitIdSingle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.OnboardingKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.SessionPrefs
import testing.AppSetup
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class SplashConsentRemoteConfigTest {
    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        MobileAds.onRequestForTest = null
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(OnboardingKey.key to "false"))
    }

    @Test
    fun aNewUsersSplashFetchesRemoteConfigAndAsksConsentBeforeItsAds() {
        // The splash interstitial is turned on remotely; the splash syncs the flag into the store before its ad load.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("KEY_YOUR_REMOTE" to "remote-value", OnboardingKey.key to "true"))
        val consentsBefore = UserMessagingPlatform.requestsForTest
        // What the splash had done when its first ad was asked for: consent asked, the fetched remote value.
        val atFirstAd = AtomicReference<List<Any?>>()
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        MobileAds.onRequestForTest = Consumer { id ->
            asked.add(id)
            atFirstAd.compareAndSet(null, listOf(
                UserMessagingPlatform.requestsForTest > consentsBefore,
                SessionPrefs.instance!!.preferences.getString("KEY_YOUR_REMOTE", "")
            ))
        }
        Robolectric.buildActivity(SplashTemplate4ActivityElrino::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (app.nextStartedActivity != null) break
            Thread.sleep(20)
        }
        assertEquals(listOf(true, "remote-value"), atFirstAd.get())
        // the remote flag reached the flag store, so the splash interstitial was asked for
        assertTrue((AdUnits.splashInterstitialId() as AdUnitIdSingle).adUnitId in asked)
    }
}
