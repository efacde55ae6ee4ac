/*
 * For each of the three list tabs, tapping adapter position 4 must open that tab's screen and pass
 * the tapped entry's index both as the "pos" extra and in AppSettings.selectedPos. The list is
 * measured and laid out on a 1080 × 20000 frame so that findViewHolderForAdapterPosition can
 * return a holder for that row.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.calls.CallData
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppSetup

/** A row tap in each list tab opens that tab's screen for the celebrity of the row (past the ad row). */
@RunWith(RobolectricTestRunner::class)
class RowTapTest {

    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    @Test
    fun aRowTapOpensItsScreenForThatCelebrity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screens = mapOf(
            R.id.navigation_chats to CallPlayActivity::class.java,
            R.id.navigation_calls to VideoplayActivity::class.java,
            R.id.navigation_calling to ChatDetailsActivity::class.java,
        )
        // One activity is reused for every tab; each pass selects a tab and idles so the new
        // fragment's list is the one looked up.
        for ((tab, screen) in screens) {
            activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.findViewById<RecyclerView>(R.id.recyclerViewList)
            val exactly = android.view.View.MeasureSpec.EXACTLY
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(20000, exactly))
            list.layout(0, 0, 1080, 20000)
            // Position 4 comes after the ad row at 3, so the tap must map to entry index 3; the
            // last assertion checks selectedPos against CallData rather than against the adapter
            // position.
            list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each pass sees only the screen
            // its own tap started.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertEquals(AppSettings.selectedPos, started.getIntExtra("pos", -1))
            assertEquals("Adele", CallData.phoneMissedCalls[AppSettings.selectedPos].name)
        }
    }
}
