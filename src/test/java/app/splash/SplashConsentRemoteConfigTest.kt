package app.splash

import app.adunit.AdUnitIdSingle
import app.common.AppHelpers
import app.splashconfig.SplashSecondFloorKey
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.OnboardingKey
import logging.AppLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SessionPrefs
import testing.AppSetup
import testing.splashNextScreen
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
class SplashConsentRemoteConfigTest {
    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        MobileAds.onRequestForTest = null
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(OnboardingKey.key to "false", SplashSecondFloorKey.key to "false"))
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
        splashNextScreen()
        assertEquals(listOf(true, "remote-value"), atFirstAd.get())
        // the remote flag reached the flag store, so the splash interstitial was asked for
        assertTrue((AppHelpers.splashAdUnit() as AdUnitIdSingle).adUnitId in asked)
    }

    @Test
    fun theSplashInterstitialIsTheTemplateUnitThatTheFetchedFlagsPick() {
        // the 2-floor flag fetched on: the template's third splash interstitial id instead of its second
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(OnboardingKey.key to "true", SplashSecondFloorKey.key to "true"))
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        MobileAds.onRequestForTest = Consumer { asked.add(it) }
        splashNextScreen()
        val ids = AppLogger.getInstance().splash.adUnitIds
        assertEquals(AdUnitIdSingle(ids[2]), AppHelpers.splashAdUnit())
        assertTrue(ids[2] in asked)
    }
}
