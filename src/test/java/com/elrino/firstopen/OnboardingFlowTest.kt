/*
 * Drives the template 3 and template 4 onboarding pagers under Robolectric, one Next tap at a
 * time, and checks where each flow ends. Each tap goes to the resumed page fragment, and the
 * paused main looper is then drained so the page change or activity start has happened before
 * anything is asserted. setUp runs AppSetup.start first, then gives each template's preference
 * object a named SharedPreferences file. Both tests end by checking that MainActivity was started
 * and that the template's shouldShowOnboarding now answers false.
 */
package com.elrino.firstopen

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import services.AppServices
import setup.Vsl3Setup
import testing.AppSetup

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppSetup.start(context)
        // AppSetup.start already points the registry's first-open settings at this same
        // vsl_template4_prefs file, so both objects read one store.
        AppServices.getAdType().prefs = context.getSharedPreferences("vsl_template4_prefs", Context.MODE_PRIVATE)
        Vsl3Setup.getPreferences().prefs = context.getSharedPreferences("vsl_template3_prefs", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        // Only the template 4 preference object is cleared here; the template 3 one keeps its
        // store until the next setUp replaces it.
        AppServices.getAdType().prefs = null
    }

    /**
     * Runs every task already posted to the main looper, including work queued by a click, without
     * advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps Next on the shown page; the page the pager shows after it. */
    private fun next(activity: AppCompatActivity, pager: ViewPager): Int {
        // Only the visible page is resumed, so this finds the current page's fragment; first
        // throws if no fragment is resumed.
        activity.supportFragmentManager.fragments.first { it.isResumed }
            .requireView().findViewById<View>(R.id.btnNextOnboarding).performClick()
        idle()
        return pager.currentItem
    }

    @Test
    fun template4PagesEndOnHomeAndThePassedFullScreenPageIsSkippedWithoutFill() {
        val activity = Robolectric.buildActivity(VslTemplate4OnboardingActivity::class.java, Intent()).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerOnboarding)
        idle()
        assertEquals(1, next(activity, pager))
        // page 2 is the full-screen native page: the stand-in has no fill, so it is passed over
        assertEquals(3, next(activity, pager))
        // This tap is on page 3, the last one, and it leaves the pager.
        next(activity, pager)
        // nextStartedActivity returns null if nothing was started, and then component!! fails the
        // test with an exception rather than a plain assertion.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(AppServices.getAdType().shouldShowOnboarding())
    }

    @Test
    fun template3PagesEndOnHome() {
        val activity = Robolectric.buildActivity(VslTemplate3OnboardingActivity::class.java, Intent()).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerOnboarding)
        idle()
        // The third tap must start the home screen, because the check below reads the first
        // started activity only.
        repeat(3) { next(activity, pager) }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(Vsl3Setup.getPreferences().shouldShowOnboarding())
    }
}
