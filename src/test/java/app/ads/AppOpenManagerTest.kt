/*
 * Robolectric tests for AppOpenManager. setUp makes "open-id" fill, marks the process lifecycle
 * RESUMED, and inits the manager so that it loads an ad into normalAd. It then builds an activity
 * for the manager to track. returnToApp calls onResume and drains the looper. A shown ad leaves
 * normalAd null, while a refused show leaves the same ad in place. tearDown resets the fill and
 * the static isAdShowing.
 */
package app.ads

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {
    private val manager = AppOpenManager()
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        MobileAds.fillForTest("open-id")
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        manager.init(RuntimeEnvironment.getApplication(), "open-id")
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        MobileAds.resetTestFill()
        AppOpenManager.isAdShowing = false
    }

    /** The process comes back to the foreground (ProcessLifecycleOwner ON_START). */
    private fun returnToApp() {
        manager.onResume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loadedAdShowsOnReturningToTheApp() {
        assertNotNull(manager.normalAd)
        returnToApp()
        assertNull(manager.normalAd)
    }

    @Test
    fun expiredAdIsNotShownAndDisabledScreensGetNone() {
        val ad = manager.normalAd
        // A load time 4 h + 1 ms ago (14,400,001 ms) counts as expired, so no show happens and the
        // same ad stays.
        manager.normalLoadTime = System.currentTimeMillis() - 4 * 3600_000L - 1
        returnToApp()
        assertSame(ad, manager.normalAd)
        manager.normalLoadTime = System.currentTimeMillis()
        // The ad is fresh again, but this screen's class is now disabled, so it still gets no ad.
        manager.disabledActivities.add(ComponentActivity::class.java)
        returnToApp()
        assertSame(ad, manager.normalAd)
    }

    @Test
    fun currentActivityIsKeptWhenAnotherScreenIsDestroyed() {
        val other = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val next = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Destroying an older screen must not clear currentActivity, which points at the screen
        // created later.
        other.destroy()
        assertSame(next, manager.currentActivity)
    }
}
