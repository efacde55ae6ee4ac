/*
 * Drives MainActivity under Robolectric to check its interstitial and its permission flow. home
 * builds and sets up the activity and idles the looper for two seconds, and open selects a
 * bottom-navigation tab and idles again, so posted work runs before each assert. Shows are read
 * back from the setting_admod.pref preferences as a count stored under the unit id. Teardown
 * clears the test fill, turns ads off and drops MyApplication.currentAd, because these are
 * process-wide and would carry into the next test.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.settings.AppSettings
import com.bumptech.glide.d_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppSetup
import java.time.Duration

/** The home screen's interstitial: loaded on resume, shown on a tab change once 15 s have passed. */
@RunWith(RobolectricTestRunner::class)
class HomeInterstitialTest {

    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        MobileAds.resetTestFill()
        AppSettings.adsEnabled = false
        MyApplication.currentAd = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun home(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun open(activity: MainActivity, tab: Int) {
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tab
        idle()
    }

    @Test
    fun tabChangeShowsTheLoadedAdAfterFifteenSecondsThenLoadsTheNext() {
        AppSettings.adsEnabled = true
        val unit = RuntimeEnvironment.getApplication().getString(R.string.admob_app_interstitial_language)
        MobileAds.fillForTest(unit)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val activity = home()
        val ad = MyApplication.currentAd
        assertNotNull(ad)
        // The count under the unit id starts at 0 and goes up by one for each show.
        val shows = activity.getSharedPreferences("setting_admod.pref", Context.MODE_PRIVATE)
        // before 15 s the tab changes with no ad
        d_2.b = 3
        open(activity, R.id.navigation_camera)
        assertEquals(0, shows.getInt(unit, 0))
        // After the d_2.b value 3 gave no show, the value 15 makes the next tab change show the ad
        // exactly once.
        d_2.b = 15
        open(activity, R.id.navigation_calls)
        assertEquals(1, shows.getInt(unit, 0))
        // the close callback restarted the timer and loaded a fresh ad
        assertEquals(true, d_2.b < 15)
        assertNotNull(MyApplication.currentAd)
        // Compared by identity, so the assert only holds if a new ad object replaced the one
        // shown.
        assertEquals(true, MyApplication.currentAd !== ad)
    }

    @Test
    fun allowAsksForPermissionsAndADenialOpensSettings() {
        val activity = home()
        // Clicking Allow on the dialog shown at start makes the first permission request, which
        // Robolectric records as an activity started for result, with the requested names in the
        // intent extras.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAllow).performClick()
        idle()
        // the first system permission screen asks for the camera: deny it
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf("android.permission.CAMERA"),
            asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        // Feeds back a denial for CAMERA; the activity is then expected to open the app details
        // settings page for its own package.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf("android.permission.CAMERA"))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS" to "package:" + activity.packageName, settings.action to settings.dataString)
    }

    @Test
    fun aGrantedFirstRequestGoesOnToTheNotificationPermission() {
        val activity = home()
        // Calls the result handler directly with CAMERA granted; the next request is expected to
        // ask only for POST_NOTIFICATIONS.
        PermissionResultHandler(activity, 1).onPermissionResult(true, arrayListOf("android.permission.CAMERA"), arrayListOf())
        idle()
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun withAdsOnButNoAdLoadedTheBadgeStillFollowsTheTab() {
        // Ads are on but no unit is filled, so there is no interstitial; the tab change must still
        // put a badge on the camera item.
        AppSettings.adsEnabled = true
        val activity = home()
        val navView = activity.findViewById<BottomNavigationView>(R.id.navView)
        open(activity, R.id.navigation_camera)
        assertNotNull(navView.getBadge(R.id.navigation_camera))
    }
}
