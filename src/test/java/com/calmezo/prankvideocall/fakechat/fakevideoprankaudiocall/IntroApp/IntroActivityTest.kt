/*
 * Checks the intro walkthrough and a hidden test-mode switch on the splash. The intro test presses
 * Next on each of three pages: the first two presses only move the pager and start nothing. The
 * third stores the intro as seen, sets IS_FIRST_INSTALL_APP to false, and starts MainActivity
 * while finishing. The splash test drives ClickHandler2 with a shared tap counter and expects test
 * mode to turn on only at the fifth tap, after which the counter is back at 0.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.IntroApp

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import app.ads2.AdManager
import app.ui.ClickHandler2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppSetup

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppSetup.start(context)

    @Test
    fun nextWalksTheThreePagesThenStoresTheIntroAsSeenAndOpensHome() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The indicator's first child holds one view per page, so 3 pages are expected.
        assertEquals(3, (activity.binding.dotsIndicator.getChildAt(0) as ViewGroup).childCount)

        repeat(2) { page ->
            activity.binding.nextButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Press 1 moves to page 1 and press 2 to page 2, and neither starts an activity.
            assertEquals(page + 1, activity.viewPager.currentItem)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        activity.binding.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(IntroActivity.sharedPrefs.isFlagSet())
        assertFalse(context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("IS_FIRST_INSTALL_APP", true))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun everyFifthTapOnTheSplashSwitchesTheAdTestModeOn() {
        val splash = Robolectric.buildActivity(SplashTemplate4ActivityElrino::class.java).get()
        val taps = Ref.IntRef()
        val handler = ClickHandler2(1, taps, splash)
        // Test mode is set off first, so the four taps below start from off.
        AdManager.getInstance().testMode = false
        repeat(4) { handler.onClick(splash.window.decorView) }
        assertFalse(AdManager.getInstance().testMode)
        handler.onClick(splash.window.decorView)
        assertTrue(AdManager.getInstance().testMode)
        assertEquals("Feature activated!", ShadowToast.getTextOfLatestToast())
        assertEquals(0, taps.element)
    }
}
