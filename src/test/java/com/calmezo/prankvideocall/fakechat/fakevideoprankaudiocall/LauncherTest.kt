package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall

import android.content.Intent
import android.os.Looper
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.SplashTemplate4ActivityElrino
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registry.AdRegistry
import testing.AppSetup
import java.time.Duration

/** Behind the licence check, the launcher splash goes on with no ad: a first install to onboarding, a returning user home. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    private fun nextScreen(): Intent {
        Robolectric.buildActivity(SplashTemplate4ActivityElrino::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the splash opened no screen")
    }

    @Test
    fun firstInstallGoesToOnboardingAndAReturningUserHome() {
        assertEquals(VslTemplate4OnboardingActivity::class.java.name, nextScreen().component!!.className)
        AdRegistry.instance.firstOpenSettings().disableOnboarding()
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
    }
}
