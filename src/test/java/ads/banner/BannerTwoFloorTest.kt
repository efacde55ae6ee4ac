/*
 * Checks banner loading through ads.banner.AdManager in a Robolectric activity, with a high-floor
 * unit and an all-price unit. MobileAds.fillForTest decides which unit ids receive an ad, and
 * tearDown clears it so that each test starts with no fill. start wires the container and the
 * size, then advances the main looper by one second so the load callbacks finish. The tests then
 * assert on the container's visibility and children.
 */
package ads.banner

import ads.size.BannerSize
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.config.AdConfig
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerTwoFloorTest {
    private lateinit var activity: ComponentActivity
    private lateinit var container: FrameLayout

    @Before
    fun setUp() {
        // Gives the app.ads2 manager singleton a default AdConfig. That manager is a different
        // class from the AdManager that start builds.
        app.ads2.AdManager.getInstance().config = AdConfig()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    @After
    fun tearDown() = MobileAds.resetTestFill()

    private fun start(config: BaseAdConfig): AdManager {
        val helper = AdManager(activity, activity, config)
        helper.setContainer(container)
        helper.setSize(BannerSize.BANNER)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return helper
    }

    @Test
    fun highFloorFailsThenTheAllPriceBannerShows() {
        MobileAds.fillForTest("all-price")
        // Only the all-price unit fills, so the high-floor attempt fails. The container ends up
        // visible, holding an AdView for the all-price unit.
        start(TwoFloorAdConfig("all-price", "high-floor", true, false))
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("all-price", (container.getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun noFillOnBothFloorsHidesTheContainerAndDestroyReleasesIt() {
        val helper = start(TwoFloorAdConfig("all-price", "high-floor", true, false))
        // With nothing filled, both floors fail and the container is hidden.
        assertEquals(View.GONE, container.visibility)
        MobileAds.fillForTest("*")
        // A second manager loads into the same container and adds one child. Its destroy removes
        // that child again.
        val single = start(BaseAdConfig("all-price", true, false))
        assertEquals(1, container.childCount)
        single.destroy()
        assertEquals(0, container.childCount)
        helper.destroy()
    }

    @Test
    fun bannerSwitchedOffLoadsNothing() {
        MobileAds.fillForTest("*")
        // With the second argument false, nothing loads: the container stays hidden and empty even
        // though "*" would fill the unit.
        start(BaseAdConfig("all-price", false, false))
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }
}
