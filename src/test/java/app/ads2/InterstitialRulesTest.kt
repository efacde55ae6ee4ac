/*
 * Checks the interstitial rules in Robolectric: no-fill, the interval between shows, the daily
 * cap, the high-floor fallback, and test ids. load runs the loader in the activity's
 * lifecycleScope and gives it one second of looper time, then asserts that the coroutine finished.
 * show invokes AdShowAction and returns how many times its impression and next callbacks ran.
 * counts opens the prefs file that holds the per-unit show counts and KEY_FIRST_TIME. tearDown
 * clears the fill and the debug flag.
 */
package app.ads2

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.adunit.AdShowAction
import app.config.AdConfig
import app.config.TrackerHolder
import app.interstitial.InterstitialLoader
import app.model.AdResult
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InterstitialRulesTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        AdManager.getInstance().config = AdConfig()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // the app is in the foreground (no androidx.startup provider runs under Robolectric)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    @After
    fun tearDown() {
        MobileAds.resetTestFill()
        TrackerHolder.debug = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun load(id: String, floor: String? = null): AdResult? {
        var result: AdResult? = null
        var done = false
        activity.lifecycleScope.launch {
            // A null floor selects the plain load. Otherwise the high-floor load is used, with
            // floor as its fallback unit.
            result = if (floor == null) InterstitialLoader.loadInterstitialAd(activity, id)
            else InterstitialLoader.loadInterstitialAdHighFloor(activity, id, floor)
            done = true
        }
        idle()
        assertTrue(done)
        return result
    }

    /** Returns (impressions, next actions) of one show. */
    private fun show(ad: AdResult?): Pair<Int, Int> {
        var impressions = 0
        var next = 0
        // The third callback is ignored. The fourth counts impressions and the fifth counts next
        // actions.
        AdShowAction(activity, ad, {}, { impressions++ }, { next++ }).invoke()
        idle()
        return impressions to next
    }

    private fun counts() = activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)

    @Test
    fun noFillLoadGivesNullAndTheShowGoesStraightOn() {
        val ad = load("unit-a")
        assertNull(ad)
        // With no ad, the show skips straight to the next action: 0 impressions, 1 next.
        assertEquals(0 to 1, show(ad))
    }

    @Test
    fun filledAdShowsOnceThenContinuesAndTheIntervalRefusesTheNextShow() {
        AdManager.getInstance().config.intervalInterstitialAd = 30
        MobileAds.fillForTest("unit-a")
        val ad = load("unit-a")
        assertNotNull(ad)
        assertEquals(1 to 1, show(ad))
        // Each show adds 1 to an Int stored under the unit id.
        assertEquals(1, counts().getInt("unit-a", 0))
        // a fresh ad within 30 s is not shown; the screen still goes on
        assertEquals(0 to 1, show(load("unit-a")))
        assertEquals(1, counts().getInt("unit-a", 0))
    }

    @Test
    fun dailyCapRefusesTheUnitUntilTheNextDay() {
        MobileAds.fillForTest("unit-a")
        // The count starts at 99 for today. One show brings it to 100, after which load returns
        // null.
        counts().edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis()).putInt("unit-a", 99).commit()
        assertEquals(1 to 1, show(load("unit-a")))
        assertEquals(100, counts().getInt("unit-a", 0))
        assertNull(load("unit-a"))
        // Moving KEY_FIRST_TIME back 25 h (90,000,000 ms) takes it past one day, so the count no
        // longer blocks loading.
        counts().edit().putLong("KEY_FIRST_TIME", System.currentTimeMillis() - 25 * 3600_000L).commit()
        assertNotNull(load("unit-a"))
    }

    @Test
    fun highFloorFallsBackToTheFloorUnit() {
        MobileAds.fillForTest("floor")
        // While only floor fills, the result carries the floor unit. Once high fills, high is
        // used.
        assertEquals("floor", load("high", "floor")!!.interstitialAd.adUnitId)
        MobileAds.fillForTest("high")
        assertEquals("high", load("high", "floor")!!.interstitialAd.adUnitId)
    }

    @Test
    fun testAdIdWarnsInDebugAndStopsInProduction() {
        // Entry 2 of that string array resource. In debug, loading it posts one notification. With
        // debug off, loadInterstitial throws.
        val testId = activity.resources.getStringArray(2130903043)[2]
        TrackerHolder.debug = true
        load(testId)
        val nm = activity.getSystemService(NotificationManager::class.java)
        assertEquals(1, shadowOf(nm).allNotifications.size)
        TrackerHolder.debug = false
        assertThrows(RuntimeException::class.java) {
            AdManager.getInstance().loadInterstitial(activity, testId, object : AdCallback() {})
        }
    }
}
