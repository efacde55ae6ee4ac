/*
 * Runs the launcher splash under Robolectric and follows the screens it leads to. splashNextScreen
 * gives the intent the splash starts, and startScreen launches the activity that intent names, so
 * tests chain screens by passing each intent on. One test checks where the splash sends a first
 * install and a returning user. Another follows the language-first path through language choice
 * and onboarding into home, checking that the chosen locale persists. A third checks the five-tap
 * test-mode switch on the splash title. Teardown sets the language flag back to false and turns
 * test mode off.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdManager
import app.language.selection.BaseLanguageActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.LanguageKey
import org.junit.After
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
import prefs.SessionPrefs
import registry.AdRegistry
import testing.AppSetup
import testing.splashNextScreen
import testing.startScreen

/** Behind the licence check, the launcher splash goes on with no ad: a first install to onboarding, a returning user home. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(LanguageKey.key to "false"))
        AdManager.getInstance().testMode = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the language [code] on a language screen, then Continue; the screen that opens. */
    private fun choose(screen: BaseLanguageActivity, code: String): Intent {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewLanguageList)
        // The list is measured and laid out at 1080 by 20000 so every row is bound; without a
        // layout, findViewHolderForAdapterPosition gives null for rows that have no view.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000); idle()
        // The row is found by language code in the screen's state; a code that is missing gives
        // -1, and the lookup below then fails with a NullPointerException.
        val row = screen.languageState.value.languages.indexOfFirst { it.languageCode == code }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        screen.findViewById<View>(R.id.buttonLanguageNext).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    @Test
    fun firstInstallGoesToOnboardingAndAReturningUserHome() {
        assertEquals(VslTemplate4OnboardingActivity::class.java.name, splashNextScreen().component!!.className)
        // With onboarding turned off, the same splash run takes the returning-user path, which
        // goes home.
        AdRegistry.instance.firstOpenSettings().disableOnboarding()
        assertEquals(MainActivity::class.java.name, splashNextScreen().component!!.className)
    }

    @Test
    fun withLanguageFirstOpenFetchedTheLanguageChosenBeforeOnboardingOpensHomeInItAndStays() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(LanguageKey.key to "true"))
        // The splash opens the language screen, German is chosen there, and its Continue intent is
        // started as the onboarding screen.
        val onboarding = startScreen<VslTemplate4OnboardingActivity>(choose(startScreen(splashNextScreen()), "de"))
        idle()
        // Next on each page the pager shows, until the onboarding hands over to home
        repeat(4) {
            // Presses Next on the resumed fragment only while no activity has been started. Four
            // rounds cover the onboarding pages, and once home has been asked for, the remaining
            // rounds do nothing.
            if (shadowOf(onboarding).peekNextStartedActivity() == null) {
                onboarding.supportFragmentManager.fragments.first { it.isResumed }
                    .requireView().findViewById<View>(R.id.btnNextOnboarding).performClick()
                idle()
            }
        }
        val home = startScreen<MainActivity>(shadowOf(onboarding).nextStartedActivity)
        // The chosen locale must hold in home, in SessionPrefs and in a newly built splash,
        // showing that the choice lasts past onboarding.
        assertEquals("de", home.resources.configuration.locales[0].language)
        assertEquals("de", SessionPrefs.instance!!.getLanguageCode())
        val splash = Robolectric.buildActivity(SplashTemplate4ActivityElrino::class.java).setup().get()
        assertEquals("de", splash.resources.configuration.locales[0].language)
    }

    @Test
    fun fiveTapsOnTheSplashTitleTurnTheAdTestModeOn() {
        val splash = Robolectric.buildActivity(SplashTemplate4ActivityElrino::class.java).setup().get()
        val title = splash.findViewById<View>(R.id.tv_splash_title)
        // Four taps change nothing and show no toast; the fifth tap turns test mode on and shows
        // the toast.
        repeat(4) { title.performClick() }
        assertFalse(AdManager.getInstance().testMode)
        assertNull(ShadowToast.getLatestToast())
        title.performClick()
        assertTrue(AdManager.getInstance().testMode)
        assertEquals("Feature activated!", ShadowToast.getTextOfLatestToast())
    }
}
