package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall

import app.ads2.AdManager
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.SessionPrefs
import registry.AdRegistry

/** The app's start, run as a user would start it (README: mvn -B test -Dtest=StartTest). */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** The real application: with no licensed API key the start stops at the licence check. */
    @Test
    @Config(application = MyApplication::class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun unlicensedStartStopsAtTheLicenceCheck() {
        assertThrows(Exception::class.java) { RuntimeEnvironment.getApplication() }
        // The steps before the check ran, the ones after it did not.
        assertNotNull(MyApplication.prefsHelper)
        assertNotNull(SessionPrefs.instance)
        assertNull(AdManager.getInstance().facebookHelper)
        assertNull(AdRegistry.instance.firstOpenSettings().prefs)
    }
}
