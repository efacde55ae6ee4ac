/*
 * Checks that NativeAdPreloader queues loaded ads per key and that awaitAd suspends until the
 * loads answer, using the MobileAds fill list to decide which ad units succeed. Each test calls
 * preload first and then starts awaitAd in a main-dispatcher coroutine. Idling the main looper
 * delivers both the load answers and the coroutine. tearDown resets the fill list so one test's
 * filled units do not carry into the next.
 */
package nativead.preload

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loadresult.LoadSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import strategy.LoadStrategy

@RunWith(RobolectricTestRunner::class)
class NativeAdPreloaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preloader = NativeAdPreloader()

    @After
    fun tearDown() = MobileAds.resetTestFill()

    /** Starts awaitAd before the loads answer, so it must wait for them. */
    private fun preloadAndAwait(key: String, strategy: LoadStrategy, count: Int): LoadSuccess? {
        preloader.preload(key, context, strategy, count)
        var result: LoadSuccess? = null
        var done = false
        // The launch is only queued on the paused main looper, so awaitAd starts during the idle
        // call below.
        CoroutineScope(Dispatchers.Main).launch {
            result = preloader.awaitAd(key)
            done = true
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Fails if awaitAd was still suspended when the looper ran out of work.
        assertTrue(done)
        return result
    }

    @Test
    fun preloadedAdsAreQueuedPerKeyAndAwaitWaitsForTheFirst() {
        MobileAds.fillForTest("floor")
        // Two ads are asked for across "high" and "floor"; only "floor" fills, so the awaited ad
        // comes from it, and getAds then reports one for KEY.
        val first = preloadAndAwait("KEY", LoadStrategy(listOf("high", "floor")), 2)
        assertEquals("floor", first!!.ad.adUnitId)
        assertEquals(1, preloader.getAds("KEY").size)
        assertTrue(preloader.hasAd("KEY"))
        assertFalse(preloader.hasAd("OTHER"))
    }

    @Test
    fun noFillEndsTheWaitWithNothing() {
        // No unit was filled, so every load fails; awaitAd returns null and getAds still gives a
        // non-null result.
        assertNull(preloadAndAwait("KEY", LoadStrategy("unit"), 1))
        assertFalse(preloader.hasAd("KEY"))
        assertNotNull(preloader.getAds("KEY"))
    }
}
