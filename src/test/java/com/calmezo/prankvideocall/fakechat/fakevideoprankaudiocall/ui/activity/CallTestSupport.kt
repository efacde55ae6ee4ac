/*
 * Tests for the call and chat screens share this setup. reset must run before each test so that
 * app setup, media shadows and the held ad start out the same every time.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.settings.AppSettings
import com.bumptech.glide.d_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import testing.AppSetup

/** Starts a call or chat screen for one celebrity, as a list row does (selectedPos, extra "pos"). */
object CallTestSupport {
    fun reset() {
        AppSetup.start(RuntimeEnvironment.getApplication())
        // Every media source reports a 60 000 ms duration and no preparation delay, so players
        // prepare at once and never reach their end within a test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        MyApplication.currentAd = null
        d_2.b = 0
    }

    fun <T : Activity> open(type: Class<T>, pos: Int): T {
        AppSettings.selectedPos = pos
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("pos", pos)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns and removes the oldest started intent not yet read, or null when nothing was
     * started.
     */
    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
