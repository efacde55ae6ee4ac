/*
 * Exercises the settings tab inside MainActivity and the LanguageChangerActivity it leads to. Each
 * idle advances the main looper by one virtual second, so delayed posts also run, not only those
 * already due. Switch states go through the "Settings" shared preferences and are read back by a
 * fresh screen. A language pick is written to both AppPrefsHolder and SessionPrefs, and
 * MainActivity is then restarted in a new task.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.languagemodule.LanguageChangerActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefsHolder
import prefs.SessionPrefs
import testing.AppSetup
import java.time.Duration
import java.util.Locale

/** The settings tab and the language picker it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = AppSetup.start(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun settings(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_camera
        idle()
        return activity
    }

    @Test
    fun switchesAreSavedAndReadByTheNextSettingsScreen() {
        // One click flips each switch; every getBoolean fallback is the opposite of the expected
        // value, so a check passes only if its key was actually written.
        val activity = settings()
        for (id in listOf(R.id.settingSoundSwitch, R.id.settingVibrationSwitch, R.id.settingNotifySwitch)) {
            activity.findViewById<View>(id).performClick()
        }
        val saved = activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        assertFalse(saved.getBoolean("sound", true))
        assertTrue(saved.getBoolean("viberation", false))
        assertFalse(saved.getBoolean("notify", true))

        // A second MainActivity on the same preferences must show the saved states, so the screen
        // reads the keys when it is set up.
        val next = settings()
        assertFalse(next.findViewById<SwitchCompat>(R.id.settingSoundSwitch).isChecked)
        assertTrue(next.findViewById<SwitchCompat>(R.id.settingVibrationSwitch).isChecked)
        assertFalse(next.findViewById<SwitchCompat>(R.id.settingNotifySwitch).isChecked)
    }

    @Test
    fun eachRowSendsItsIntent() {
        val activity = settings()
        // nextStartedActivity removes each intent as it returns it, so every assertion sees only
        // the intent its own row started.
        fun tap(row: Int): Intent {
            activity.findViewById<View>(row).performClick()
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals("https://docs.example/home", tap(R.id.settingPrivacyRow).dataString)
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.packageName, tap(R.id.settingRateRow).dataString)
        assertTrue(tap(R.id.settingMoreAppsRow).dataString!!.startsWith("https://play.google.com/store/apps/developer?id="))
        // Share goes through a chooser; the text sits in the wrapped intent's EXTRA_TEXT and must
        // begin with the app name followed by a colon.
        val share = tap(R.id.settingShareRow)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith(activity.getString(R.string.app_name) + ":"))
        assertEquals(LanguageChangerActivity::class.java.name, tap(R.id.settingLanguageRow).component!!.className)
    }

    private fun picker(): LanguageChangerActivity {
        val activity = Robolectric.buildActivity(LanguageChangerActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun pickedLanguageIsStoredAndHomeRestartsInIt() {
        val activity = picker()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewListLanguage)
        // Row 10 is Portuguese (Brazil)
        list.scrollToPosition(10)
        idle()
        // The holder exists only because the list scrolled to row 10 and idled; the click selects
        // the row, and Continue then saves the choice.
        list.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        idle()
        activity.findViewById<View>(R.id.languageContinueText).performClick()

        assertEquals("pt-BR", AppPrefsHolder.instance!!.content.getString("APP_LANGUAGE", null))
        assertEquals("pt-BR", SessionPrefs.instance!!.getLanguageCode())
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flags must equal exactly CLEAR_TASK plus NEW_TASK, and a MainActivity built from
        // that intent must carry the stored tag as its first configuration locale.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        val home = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals(Locale.forLanguageTag("pt-BR"), home.resources.configuration.locales[0])
    }

    @Test
    fun continueWithoutANewPickKeepsTheSavedLanguage() {
        // Both stores are seeded with the same tag before the picker opens, and continuing without
        // touching a row must leave AppPrefsHolder unchanged.
        AppPrefsHolder.instance!!.editor.putString("APP_LANGUAGE", "de-DE").commit()
        SessionPrefs.instance!!.preferences.edit().putString(SessionPrefs.instance!!.languageKey, "de-DE").commit()
        val activity = picker()
        activity.findViewById<View>(R.id.languageContinueIcon).performClick()
        assertEquals("de-DE", AppPrefsHolder.instance!!.content.getString("APP_LANGUAGE", null))
    }
}
