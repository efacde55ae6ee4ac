/*
 * Tests VideoplayActivity, the ringing screen, and FakeVideocallActivity, the in-call screen it
 * opens. setUp reports a camera feature and registers two cameras at 90 degrees so the in-call
 * screen can open and switch between them. Screens are opened either through CallTestSupport.open
 * or through started, which keeps the ActivityController so a test can pause, stop, restart and
 * destroy the screen and then check what was released. Ad flags a test turns on are turned off in
 * finally.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import android.content.pm.PackageManager
import android.hardware.Camera
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.calls.CallData
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.idle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.next
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class VideoplayActivityTest {
    @Before
    fun setUp() {
        CallTestSupport.reset()
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        for (id in 0..1) {
            // facing takes the loop index, which equals CAMERA_FACING_BACK for 0 and
            // CAMERA_FACING_FRONT for 1.
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { facing = id; orientation = 90 })
        }
    }

    @Test
    fun eachRowShowsItsOwnCallerRinging() {
        val first = open(VideoplayActivity::class.java, 0)
        val second = open(VideoplayActivity::class.java, 7)
        assertEquals(CallData.phoneMissedCalls[0].name, first.binding.callerName.text.toString())
        assertEquals(CallData.phoneMissedCalls[7].name, second.binding.callerName.text.toString())
        assertTrue(first.mediaPlayer.isPlaying)
    }

    @Test
    fun acceptOpensTheFakeCallAndComingBackShowsCallEnded() {
        // Only selectedPos is set here, yet the started intent must carry pos 6, so the screen
        // passes the selection on itself.
        app.settings.AppSettings.selectedPos = 6
        val controller = Robolectric.buildActivity(VideoplayActivity::class.java)
        val activity = controller.setup().get()
        activity.binding.callAgainAnimation.performClick()
        idle()
        val call = next(activity)!!
        assertEquals(FakeVideocallActivity::class.java.name, call.component!!.className)
        assertEquals(6, call.getIntExtra("pos", -1))

        // The ringing screen is paused and stopped while the fake call runs on the exact intent it
        // started; restarting and resuming that screen must then show the ended state.
        controller.pause().stop()
        val fake = Robolectric.buildActivity(FakeVideocallActivity::class.java, call).setup().get()
        fake.binding.actionButton0.performClick()
        assertTrue(fake.isFinishing)
        controller.restart().resume()
        idle()
        assertEquals(View.VISIBLE, activity.binding.callEndedContainer.visibility)
        assertEquals("Call ended", activity.binding.callStatus.text.toString())
    }

    @Test
    fun declineEndAndTheEndedControls() {
        val activity = open(VideoplayActivity::class.java, 1)
        // callEndAnimation ends a ringing call and stops the player; from that ended state,
        // declineButton opens the chat.
        activity.binding.callEndAnimation.performClick()
        assertEquals(View.VISIBLE, activity.binding.callEndedContainer.visibility)
        assertFalse(activity.mediaPlayer.isPlaying)

        activity.binding.declineButton.performClick()
        idle()
        assertEquals(ChatDetailsActivity::class.java.name, next(activity)!!.component!!.className)

        val again = open(VideoplayActivity::class.java, 1)
        // callEndUpIcon reaches the same ended state, messageButton then restarts this screen, and
        // acceptButton on a fresh screen finishes it.
        again.binding.callEndUpIcon.performClick()
        assertEquals(View.VISIBLE, again.binding.callEndedContainer.visibility)
        again.binding.messageButton.performClick()
        idle()
        assertEquals(VideoplayActivity::class.java.name, next(again)!!.component!!.className)

        val exit = open(VideoplayActivity::class.java, 1)
        exit.binding.acceptButton.performClick()
        idle()
        assertTrue(exit.isFinishing)
    }

    @Test
    fun muteSpeakerAndBack() {
        val activity = open(VideoplayActivity::class.java, 0)
        // One closeIcon tap and one backIcon tap leave isCallActive and isCallEnding both true;
        // the first back then ends the call, and only the second back leaves.
        activity.binding.closeIcon.performClick()
        activity.binding.backIcon.performClick()
        assertTrue(activity.isCallActive)
        assertTrue(activity.isCallEnding)
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.binding.callEndedContainer.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fakeCallLoopsTheVideoShowsThePreviewAndSwitchesCamera() {
        val fake = open(FakeVideocallActivity::class.java, 2)
        assertTrue(fake.binding.videoView.isPlaying)
        // Entry 2 plays raw resource fakevideocall3, whose resource id ends the video URI, and the
        // front camera is opened first.
        assertTrue(shadowOf(fake.binding.videoView).videoURIString.endsWith("/" + R.raw.fakevideocall3))
        assertNotNull(fake.camera)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId())

        // actionButton1 reopens the preview on the back camera and keeps the surface visible.
        fake.binding.actionButton1.performClick()
        assertFalse(fake.useFrontCamera)
        assertNotNull(fake.camera)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId())
        assertEquals(View.VISIBLE, fake.binding.surfaceView.visibility)

        // actionButton2 hides itself and shows actionButton5, and tapping actionButton5 brings
        // actionButton2 back.
        fake.binding.actionButton2.performClick()
        assertEquals(View.INVISIBLE, fake.binding.actionButton2.visibility)
        assertEquals(View.VISIBLE, fake.binding.actionButton5.visibility)
        fake.binding.actionButton5.performClick()
        assertEquals(View.VISIBLE, fake.binding.actionButton2.visibility)

        fake.binding.videoView.pause()
        // Firing the completion listener by hand after a pause must restart playback, which is how
        // the clip loops.
        shadowOf(fake.binding.videoView).onCompletionListener.onCompletion(null)
        assertTrue(fake.binding.videoView.isPlaying)
        fake.onBackPressed()
        assertTrue(fake.isFinishing)
    }

    @Test
    fun withOnlyTheFirstAcceptFlagTheRingingLoadsTheAcceptAdUnit() {
        val context = RuntimeEnvironment.getApplication()
        // Only videoAcceptFirst is on and only inter_video_accept is set to fill, so a held ad
        // after opening shows that the ringing screen loads that unit.
        com.google.android.gms.ads.MobileAds.fillForTest(context.getString(R.string.inter_video_accept))
        app.settings.AppSettings.videoAcceptFirst = true
        try {
            open(VideoplayActivity::class.java, 0)
            assertNotNull(com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication.currentAd)
        } finally {
            app.settings.AppSettings.videoAcceptFirst = false
            com.google.android.gms.ads.MobileAds.resetTestFill()
        }
    }

    @Test
    fun backWhileRingingStopsTheRingtoneAndLeavingReleasesIt() {
        val controller = started(VideoplayActivity::class.java, 3)
        val activity = controller.get()
        val ringtone = activity.mediaPlayer
        assertTrue(ringtone.isPlaying)
        // The first back ends the call and silences the ringtone; destroying the screen afterwards
        // must move the player to END.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.binding.callEndedContainer.visibility)
        assertFalse(ringtone.isPlaying)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone).state)
    }

    @Test
    fun fakeCallPreviewIsLaidOutAndTheCameraIsFreedWhileInBackground() {
        val controller = started(FakeVideocallActivity::class.java, 2)
        val fake = controller.get()
        // Positive width and height rule out MATCH_PARENT (-1) and WRAP_CONTENT (-2), so the
        // preview must have been given concrete pixel sizes.
        val preview = fake.binding.surfaceView.layoutParams
        assertTrue(preview.width > 0 && preview.height > 0)

        val camera = fake.camera!!
        // Stopping must release the camera and clear the field; restarting and resuming must open
        // a new camera, show a laid-out surface and resume the video.
        controller.pause().stop()
        assertTrue(shadowOf(camera).isReleased)
        assertNull(fake.camera)
        controller.restart().resume()
        idle()
        assertNotNull(fake.camera)
        assertEquals(View.VISIBLE, fake.binding.surfaceView.visibility)
        assertTrue(fake.binding.surfaceView.width > 0)
        assertTrue(fake.binding.videoView.isPlaying)
    }

    /** Starts a screen for one celebrity and keeps its controller for the later lifecycle steps. */
    private fun <T : android.app.Activity> started(type: Class<T>, pos: Int): ActivityController<T> {
        // Sets selectedPos without any "pos" extra, then idles after setup so work posted during
        // startup has run.
        app.settings.AppSettings.selectedPos = pos
        return Robolectric.buildActivity(type).setup().also { idle() }
    }
}
