/*
 * Starts each first-open template screen the way its caller does and follows it to the next
 * screen, checking what was stored or passed along. Language and answer lists are laid out by hand
 * so their rows can be tapped. Onboarding pagers are walked by tapping Next until the activity
 * finishes. The template 4 pager is reached through the real launcher splash, and its pages are
 * shown by setting the pager position directly. setUp gives templates 1 to 3 their own prefs files
 * after AppSetup.start.
 */
package com.elrino.firstopen

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import app.ixvero.TesterBroadcastReceiver
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import setup.Vsl3Setup
import template2.Template2Store
import testing.AppSetup
import testing.splashNextScreen

/** The first-open templates' screens, each started as its caller starts it: where they lead, what they show. */
@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppSetup.start(context)
        // Each template's config gets its own file, t1, t2 or t3, so answers and flags saved by
        // one template do not show up in another.
        for ((config, name) in listOf(TesterBroadcastReceiver to "t1", Template2Store.sdk.getFirstOpenConfig() to "t2", Vsl3Setup.getPreferences() to "t3")) {
            config.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the oldest started intent off the shadow's queue; if nothing was started, the null
     * intent makes the !! step throw.
     */
    private fun started(activity: AppCompatActivity) = shadowOf(activity).nextStartedActivity.component!!.className

    /** Taps Next on the shown page until the pager leaves; returns the screen it opened. */
    private fun walkPages(activity: AppCompatActivity): String {
        idle()
        // Finishing is the sign that the pager has left. The check runs before each tap, so for a
        // three-page pager taps happen in rounds 0 to 2 and round 3 returns. If six taps never
        // finish it, started() is still called.
        repeat(6) {
            if (activity.isFinishing) return started(activity)
            activity.supportFragmentManager.fragments.first { it.isResumed }
                .requireView().findViewById<View>(R.id.btnNextOnboarding).performClick()
            idle()
        }
        return started(activity)
    }

    @Test
    fun template3LanguageStoresTheTappedLanguageAndOpensItsOnboarding() {
        val activity = Robolectric.buildActivity(VslTemplate3Language1Activity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null; the 1080 by 1920 frame gives room
        // for the rows the test taps.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920); idle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.findViewById<View>(R.id.buttonLanguageNext).performClick()
        // The tap on row 2 followed by Next must have saved that row's language code, the third
        // entry in the activity's list, into the template 3 preferences.
        assertEquals(activity.languageState.value.languages[2].languageCode, Vsl3Setup.getPreferences().getSelectedLanguage())
        assertEquals(VslTemplate3OnboardingActivity::class.java.name, started(activity))
    }

    @Test
    fun questionScreenGoesOnWithTheChosenAnswer() {
        val activity = Robolectric.buildActivity(VslTemplate2Question1Activity::class.java).setup().get()
        val next = activity.findViewById<View>(R.id.buttonQuestionNext)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewAnswerList)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920); idle()
        // Row 1 is the second answer; only the presence of the extra is checked below, not its
        // value.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        next.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VslTemplate2OnboardingActivity::class.java.name, intent.component!!.className)
        assertEquals(true, intent.hasExtra("ARG_SELECTED_ANSWER"))
    }

    @Test
    fun onboardingPagersOfTemplates1To3EndOnTheHomeScreen() {
        for (host in listOf(VslFOOnboardingActivity::class.java, VslTemplate2OnboardingActivity::class.java, VslTemplate3OnboardingActivity::class.java)) {
            // Each host is started with an empty intent and walked in turn, in the same test and
            // with the same prefs files.
            val activity = Robolectric.buildActivity(host, Intent()).setup().get()
            assertEquals(MainActivity::class.java.name, walkPages(activity))
        }
        // Only template 3's preference object is read, after all three pagers have run.
        assertEquals(false, Vsl3Setup.getPreferences().shouldShowOnboarding())
    }

    @Test
    fun template4OnboardingFromTheLauncherShowsItsFourPagesWithTheirOwnTexts() {
        // Runs the launcher splash, idling up to 100 times by 500 ms of looper time with a short
        // real sleep, until it starts a screen.
        val intent = splashNextScreen()
        assertEquals(VslTemplate4OnboardingActivity::class.java.name, intent.component!!.className)
        // The splash's own intent is passed on, so the activity receives whatever extras the
        // splash set.
        val activity = Robolectric.buildActivity(VslTemplate4OnboardingActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerOnboarding)
        val texts = (0 until 4).map { page ->
            pager.currentItem = page
            idle()
            // The pager keeps neighbouring pages alive, so several fragments exist at once;
            // getStep picks the one for this position.
            val view = activity.supportFragmentManager.fragments.first { activity.getStep(it) == page }.requireView()
            (view.findViewById<TextView>(R.id.onboardingTitle) ?: view.findViewById<TextView>(R.id.fullScreenDefaultView)).text.toString()
        }
        // Blank texts are dropped and duplicates merged, so if two pages shared one title the set
        // would hold 3 and the test would fail.
        assertEquals(4, texts.filter { it.isNotBlank() }.toSet().size)
    }
}
