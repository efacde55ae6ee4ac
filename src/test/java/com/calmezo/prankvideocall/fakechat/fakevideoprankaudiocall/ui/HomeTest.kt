/*
 * Drives the main screen through Robolectric: each test builds MainActivity, idles the main
 * looper, and then switches bottom-navigation tabs by setting selectedItemId. It reads the
 * recyclerViewList that the chosen tab puts on screen. List rows are bound by hand through the
 * adapter, so a test reads them without any layout pass. Two tests cover the chat notification
 * worker: one goes through the WorkManager test driver, and the other runs the worker directly and
 * inspects the notification it posts.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.services.NotificationWorker
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppSetup

/** The home screen: four tabs, three lists, the chats badge and the chat notification work. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    /**
     * Runs the full start lifecycle, then idles the main looper so work posted during startup has
     * run before any assertion, such as the work request checked below.
     */
    private fun home(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Selecting the item is what moves navigation to the tab, and the idle lets the fragment
     * switch finish so the lookup finds the new tab's list; the result is nullable because
     * findViewById yields null when no view has that id.
     */
    private fun open(activity: MainActivity, tab: Int): RecyclerView? {
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.recyclerViewList)
    }

    /** Row [position] of the list, bound as the adapter binds it. */
    private fun rowName(list: RecyclerView, position: Int): CharSequence {
        // Creating a holder for the row's own view type skips layout, so any position can be read;
        // that view type must contain R.id.name, and the tests never pass the ad row's position.
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView.findViewById<TextView>(R.id.name).text
    }

    @Test
    fun eachListTabShowsItsNineteenEntries() {
        val activity = home()
        for (tab in listOf(R.id.navigation_calls, R.id.navigation_chats, R.id.navigation_calling)) {
            // With the ad row at adapter position 3, position 0 maps to entry 0, position 4 maps
            // to entry 3, and position 19 maps to the last entry, index 18.
            val list = open(activity, tab)!!
            // 19 entries plus the ad row at position 3
            assertEquals(20, list.adapter!!.itemCount)
            assertEquals("Ronaldo", rowName(list, 0))
            assertEquals("Adele", rowName(list, 4))
            assertEquals("Sheza", rowName(list, 19))
        }
    }

    @Test
    fun homeOpensOnTheAudioCallsTabItHighlights() {
        val activity = home()
        // The host is found by its container id; its current destination on open is
        // navigation_chats, shown by AudiocallFragment, and the bar highlights that same item.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_navigation)!!
        assertEquals(R.id.navigation_chats, androidx.navigation.fragment.NavHostFragment.findNavController(host).currentDestination!!.id)
        assertEquals(true, host.childFragmentManager.primaryNavigationFragment is com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.AudiocallFragment)
        val navView = activity.findViewById<BottomNavigationView>(R.id.navView)
        assertEquals(R.id.navigation_chats, navView.selectedItemId)
        // A real click on the item view, not a direct selectedItemId set, must move the bar and
        // swap the host's primary fragment to VideoFragment.
        navView.findViewById<android.view.View>(R.id.navigation_calls).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_calls, navView.selectedItemId)
        assertEquals(true, host.childFragmentManager.primaryNavigationFragment is com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.VideoFragment)
    }

    @Test
    fun theBadgeFollowsTheSelectedTab() {
        val activity = home()
        val navView = activity.findViewById<BottomNavigationView>(R.id.navView)
        // Opening camera gives it a badge, and opening chats then moves the badge, leaving camera
        // with none.
        open(activity, R.id.navigation_camera)
        assertNotNull(navView.getBadge(R.id.navigation_camera))
        open(activity, R.id.navigation_chats)
        assertNotNull(navView.getBadge(R.id.navigation_chats))
        assertNull(navView.getBadge(R.id.navigation_camera))
    }

    @Test
    fun chatNotificationWorkIsEnqueuedTwelveSecondsOnAndToastsOnceDone() {
        home()
        // The request is found by the tag equal to the worker's class name; exactly one must be
        // enqueued with a 12 000 ms initial delay.
        val infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosByTag(NotificationWorker::class.java.name).get()
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
        assertEquals(12_000L, infos[0].initialDelayMillis)
        // the "done" toast waits for the work to succeed
        assertNull(org.robolectric.shadows.ShadowToast.getLatestToast())
        // The test driver marks the delay as met so the work runs now, and idling the main looper
        // then lets the completion toast appear.
        androidx.work.testing.WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication())!!
            .setInitialDelayMet(infos[0].id)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("W∆orking Done...", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun chatNotificationNamesAStarAndOpensTheirChat() {
        val ctx = RuntimeEnvironment.getApplication()
        // Runs the worker synchronously outside WorkManager; it must post one notification whose
        // tap intent targets ChatDetailsActivity and whose title matches a CallData.chatMessages
        // name.
        val worker = androidx.work.testing.TestWorkerBuilder.from(ctx, NotificationWorker::class.java).build()
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.doWork())
        val posted = shadowOf(ctx.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val title = posted[0].extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString()
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals("com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity", tap.component!!.className)
        assertEquals(true, app.calls.CallData.chatMessages.any { it.name == title })
    }
}
