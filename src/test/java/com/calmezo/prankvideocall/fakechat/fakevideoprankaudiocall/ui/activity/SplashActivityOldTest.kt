/*
 * Checks where the old splash screen sends the user: to the language picker on first launch, and
 * to home once "langKey" is stored in the "my_preferance" preferences.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.languagemodule.LanguageChangerActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.AppSetup

@RunWith(RobolectricTestRunner::class)
class SplashActivityOldTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppSetup.start(context)

    /** Runs the main looper (and the splash's IO hops) until the splash opens a screen. */
    private fun nextScreen(activity: SplashActivityOld): Intent {
        // Each of up to 100 rounds advances the main looper one virtual second and then sleeps 20
        // ms of real time so work on other threads can post back; the first started intent ends
        // the wait, and 100 empty rounds fail the test.
        repeat(100) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("the splash opened nothing")
    }

    @Test
    fun firstLaunchGoesToTheLanguagePickerAndLaterLaunchesGoHome() {
        val first = Robolectric.buildActivity(SplashActivityOld::class.java).setup().get()
        assertEquals(LanguageChangerActivity::class.java.name, nextScreen(first).component!!.className)

        // commit writes synchronously, so the flag is in place before the second splash is built.
        context.getSharedPreferences("my_preferance", Context.MODE_PRIVATE).edit().putBoolean("langKey", true).commit()
        val later = Robolectric.buildActivity(SplashActivityOld::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(later).component!!.className)
    }
}
