/*
 * Checks ActionButtonController's native slot with a floor unit and a high-floor unit. load wires
 * the container, the shimmer placeholder and the style, then drains the main looper so the load
 * callbacks finish before the asserts. The activity and views are fields built when the test
 * instance is created. tearDown clears the test fill so that each test chooses its own filled
 * units.
 */
package app.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import app.adconfig.ButtonConfig
import app.adstyle.ButtonStyle
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeSlotTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity)
    private val shimmer = ShimmerFrameLayout(activity)

    @After
    fun tearDown() = MobileAds.resetTestFill()

    private fun load(config: ButtonConfig): ActionButtonController {
        val controller = ActionButtonController(activity, activity, config)
        controller.setContainer(container)
        controller.setShimmer(shimmer)
        controller.setStyle(ButtonStyle.DEFAULT)
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun noFillHidesTheSlot() {
        // Nothing is filled, so both loads fail and both the slot and the shimmer are hidden.
        load(ButtonConfig("native-floor", "native-high", true, 0, false))
        assertEquals(View.GONE, container.visibility)
        assertEquals(View.GONE, shimmer.visibility)
    }

    @Test
    fun filledFloorIsShownAfterTheHighFloorFails() {
        // Only the floor unit fills. The high-floor load fails first, then the floor ad is shown
        // as one native view, and the shimmer is hidden.
        MobileAds.fillForTest("native-floor")
        val controller = load(ButtonConfig("native-floor", "native-high", true, 0, false))
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(View.GONE, shimmer.visibility)
        assertNotNull(controller.nativeAdView)
        assertEquals(1, container.childCount)
    }
}
