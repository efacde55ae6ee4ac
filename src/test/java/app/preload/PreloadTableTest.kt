/*
 * Exercises the native-ad preload pools and the language-screen preload. The first test fills one
 * pool under a key, then checks that AdPreloader's holdsPreloadedAd and the one imported as
 * Template1Preloader agree for a filled key and an empty key. The second test turns on both flags,
 * opens the template-2 language activity and counts the ad requests of one preloadLanguageAds run,
 * first with no fill and then with every unit filled. Setup starts the app and gives the
 * template-2 first-open config a preferences file. Teardown removes the request hook and the test
 * fill so that later tests see neither.
 */
package app.preload

import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2Language1Activity
import com.google.android.gms.ads.MobileAds
import config.FeatureKeys
import flags.Lfo2Placement
import flags.Lfo2SecondaryFlag
import kotlinx.coroutines.launch
import nativead.preload.NativeAdPreloader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strategy.LoadStrategy
import template2.Template2Store
import testing.AppSetup
import java.time.Duration
import java.util.function.Consumer
import app.preload3.AdPreloader as Template1Preloader

@RunWith(RobolectricTestRunner::class)
class PreloadTableTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppSetup.start(app)
        Template2Store.sdk.getFirstOpenConfig().prefs = app.getSharedPreferences("t2", 0)
    }

    @After
    fun tearDown() {
        MobileAds.onRequestForTest = null
        MobileAds.resetTestFill()
    }

    @Test
    fun bothKeyChecksSayWhetherAPoolAlreadyHasAnAd() {
        // Preloads under a key that no other test uses, with a strategy listing one unit.
        NativeAdPreloader.getInstance().preload("PRELOAD_KEY_TWIN_CHECK", app, LoadStrategy(listOf("native-unit")), 1)
        for (key in listOf("PRELOAD_KEY_TWIN_CHECK", "PRELOAD_KEY_NOTHING")) {
            assertEquals(AdPreloader.holdsPreloadedAd(key), Template1Preloader.holdsPreloadedAd(key))
        }
        assertEquals(true, AdPreloader.holdsPreloadedAd("PRELOAD_KEY_TWIN_CHECK"))
    }

    @Test
    fun withBothFlagsTheTwoFloorAdIsAwaitedAndAllPriceAskedOnlyOnNoFill() {
        FeatureKeys.flagStore.setEnabled(Lfo2SecondaryFlag, true)
        FeatureKeys.flagStore.setEnabled(Lfo2Placement, true)
        val activity = Robolectric.buildActivity(VslTemplate2Language1Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Counts the requests the MobileAds hook sees during one launch of preloadLanguageAds. The
        // loop advances the main looper 200 ms at a time for up to 50 rounds, about 10 s of looper
        // time, and stops once the coroutine sets done.
        fun requestsOfOneRun(): Int {
            var requests = 0
            MobileAds.onRequestForTest = Consumer { requests++ }
            var done = false
            activity.lifecycleScope.launch { AdPreloader.INSTANCE.preloadLanguageAds(activity); done = true }
            for (i in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                if (done) break
                Thread.sleep(10)
            }
            return requests
        }
        val noFill = requestsOfOneRun()
        MobileAds.fillForTest("*")
        // With no fill there are 2 requests, the two-floor unit and then the all-price unit. When
        // every unit fills, the first request succeeds, so only 1 is made.
        assertEquals(listOf(2, 1), listOf(noFill, requestsOfOneRun()))
    }
}
