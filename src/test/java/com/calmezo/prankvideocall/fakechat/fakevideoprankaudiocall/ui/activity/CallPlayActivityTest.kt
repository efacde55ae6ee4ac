/*
 * Drives CallPlayActivity for single entries through CallTestSupport.open, then clicks binding
 * views and reads visibility, status text, the media player and the activity's flags. Navigation
 * is read as the next started intent. The screen moves from ringing to answered through
 * answerAnimation and to ended through cancelIcon, callEndUpIcon or back, and several actions are
 * tested only from the ended state. Tests that switch on AppSettings ad flags turn them off in
 * finally blocks, so a failing assertion still leaves them off.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import android.os.Looper
import android.view.View
import app.calls.CallData
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.idle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.next
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.d_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.google.android.gms.ads.MobileAds
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class CallPlayActivityTest {
    @Before
    fun setUp() = CallTestSupport.reset()

    @Test
    fun eachRowShowsItsOwnCallerRinging() {
        // Entries 0 and 5 must show their own, different names, so the caller comes from the
        // position; the player is already playing while the screen rings.
        val first = open(CallPlayActivity::class.java, 0)
        val second = open(CallPlayActivity::class.java, 5)
        assertEquals(CallData.phoneMissedCalls[0].name, first.binding.callerName.text.toString())
        assertEquals(CallData.phoneMissedCalls[5].name, second.binding.callerName.text.toString())
        assertNotEquals(first.binding.callerName.text, second.binding.callerName.text)
        assertTrue(first.mediaPlayer.isPlaying)
    }

    @Test
    fun answerShowsInCallLayoutCountsTimeAndPlaysTheClip() {
        val activity = open(CallPlayActivity::class.java, 3)
        activity.binding.answerAnimation.performClick()
        idle()
        assertEquals(View.VISIBLE, activity.binding.callControlsLayout.visibility)
        assertEquals(View.INVISIBLE, activity.binding.ongoingCallLayout.visibility)
        assertTrue(activity.mediaPlayer.isPlaying)
        // Three virtual seconds after answering must read 00:03, so the timer ticks once a second
        // and shows minutes and seconds with two digits each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:03", activity.binding.callStatus.text.toString())
    }

    @Test
    fun declineAndEndCallShowCallEnded() {
        val declined = open(CallPlayActivity::class.java, 0)
        // cancelIcon ends a ringing call at once, without answering first.
        declined.binding.cancelIcon.performClick()
        assertEquals(View.VISIBLE, declined.binding.callEndedLayout.visibility)
        assertEquals("Call ended", declined.binding.callStatus.text.toString())

        val ended = open(CallPlayActivity::class.java, 1)
        ended.binding.answerAnimation.performClick()
        idle()
        // After answering, callEndUpIcon shows the ended layout, hides the controls and stops the
        // player.
        ended.binding.callEndUpIcon.performClick()
        assertEquals(View.VISIBLE, ended.binding.callEndedLayout.visibility)
        assertEquals(View.INVISIBLE, ended.binding.callControlsLayout.visibility)
        assertFalse(ended.mediaPlayer.isPlaying)
    }

    @Test
    fun muteAndSpeakerToggle() {
        val activity = open(CallPlayActivity::class.java, 0)
        activity.binding.answerAnimation.performClick()
        idle()
        // One backIcon tap and one callAgainIcon tap leave callActive and ringing both true; a
        // second backIcon tap clears callActive.
        activity.binding.backIcon.performClick()
        activity.binding.callAgainIcon.performClick()
        assertTrue(activity.callActive)
        assertTrue(activity.ringing)
        activity.binding.backIcon.performClick()
        assertFalse(activity.callActive)
    }

    @Test
    fun messageOpensTheChatAndCallAgainRestarts() {
        val activity = open(CallPlayActivity::class.java, 2)
        // Both actions reached from the ended state must start the next screen and finish this
        // one; the idle runs any posted step before the intent is read.
        activity.binding.cancelIcon.performClick()
        activity.binding.speakerIcon.performClick()
        idle()
        assertEquals(ChatDetailsActivity::class.java.name, next(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)

        val again = open(CallPlayActivity::class.java, 2)
        again.binding.cancelIcon.performClick()
        // keypadIcon restarts this screen for the same entry and carries pos 2 forward.
        again.binding.keypadIcon.performClick()
        idle()
        val restart = next(again)!!
        assertEquals(CallPlayActivity::class.java.name, restart.component!!.className)
        assertEquals(2, restart.getIntExtra("pos", -1))
        assertTrue(again.isFinishing)
    }

    @Test
    fun videoOpensTheFakeVideoCallAndExitFinishes() {
        val activity = open(CallPlayActivity::class.java, 4)
        activity.binding.answerAnimation.performClick()
        idle()
        // During a call, bottomActionsLayout opens FakeVideocallActivity for the same entry with
        // pos 4.
        activity.binding.bottomActionsLayout.performClick()
        val video = next(activity)!!
        assertEquals(FakeVideocallActivity::class.java.name, video.component!!.className)
        assertEquals(4, video.getIntExtra("pos", -1))

        val exit = open(CallPlayActivity::class.java, 4)
        exit.binding.cancelIcon.performClick()
        exit.binding.muteIcon.performClick()
        idle()
        assertTrue(exit.isFinishing)
    }

    @Test
    fun backEndsTheCallThenLeaves() {
        val activity = open(CallPlayActivity::class.java, 0)
        activity.binding.answerAnimation.performClick()
        idle()
        // The first back only ends the call and keeps the screen open; the second back finishes
        // it.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.binding.callEndedLayout.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adStepsStillNavigateWhenTheirFlagsAreOnButNoAdIsLoaded() {
        AppSettings.messagingFirst = true
        AppSettings.endedCallFirst = true
        AppSettings.callAgainFirst = true
        try {
            val chat = open(CallPlayActivity::class.java, 0)
            // handleAdStep is called directly with codes 2, 3 and 4; with the flags on but no ad
            // loaded, each code must still open the chat, finish the screen, or restart it.
            chat.handleAdStep(2)
            assertEquals(ChatDetailsActivity::class.java.name, next(chat)!!.component!!.className)
            val exit = open(CallPlayActivity::class.java, 0)
            exit.handleAdStep(3)
            assertTrue(exit.isFinishing)
            val again = open(CallPlayActivity::class.java, 0)
            again.handleAdStep(4)
            idle()
            assertEquals(CallPlayActivity::class.java.name, next(again)!!.component!!.className)
        } finally {
            AppSettings.messagingFirst = false
            AppSettings.endedCallFirst = false
            AppSettings.callAgainFirst = false
        }
    }

    @Test
    fun aLoadedInterstitialIsShownThenTheCallIsAnswered() {
        AppSettings.phoneAcceptFirst = true
        AppSettings.phoneAcceptFirst = true
        // A fresh AdConfig replaces the shared configuration, and MobileAds.fillForTest receives
        // the unit held in the numbered string resource, so the ringing screen has an interstitial
        // to load.
        app.ads2.AdManager.getInstance().config = app.config.AdConfig()
        // no other placement's interstitial is held, so closing this one reports onAdClosed
        app.ads.InterstitialAdManager.getInstance().loaded = false
        MobileAds.fillForTest(RuntimeEnvironment.getApplication().getString(2132017459))
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        try {
            val activity = open(CallPlayActivity::class.java, 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // One virtual second after opening, an ad must be held in MyApplication.currentAd, so
            // loading starts while the phone rings.
            assertNotNull(MyApplication.currentAd)
            d_2.b = 15
            activity.binding.answerAnimation.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // "setting_admod.pref" counts shows per unit under that unit's string; a count of 1
            // together with a cleared currentAd shows the held ad was shown once, and the answer
            // still went through.
            val shown = activity.getSharedPreferences("setting_admod.pref", 0)
            assertEquals(1, shown.getInt(activity.getString(2132017459), 0))
            assertEquals(View.VISIBLE, activity.binding.callControlsLayout.visibility)
            assertNull(MyApplication.currentAd)
        } finally {
            AppSettings.phoneAcceptFirst = false
            AppSettings.phoneAcceptFirst = false
            MobileAds.resetTestFill()
        }
    }

    @Test
    fun leavingDuringACallStopsItsBannerLoopAndReleasesThePlayer() {
        AppSettings.phoneBannerPrimary = true
        AppSettings.phoneBannerPrimary = true
        try {
            // Only selectedPos is set, with no "pos" extra, and the controller is kept so the test
            // can drive the stop and destroy steps itself.
            AppSettings.selectedPos = 3
            val controller = Robolectric.buildActivity(CallPlayActivity::class.java).setup()
            val activity = controller.get()
            idle()
            activity.binding.answerAnimation.performClick()
            idle()
            val clip = activity.mediaPlayer
            val loop = activity.bannerJob!!
            // Destroying the screen mid-call must cancel the banner job captured earlier and leave
            // the captured player in END, the state MediaPlayer reaches once it is released.
            controller.pause().stop().destroy()
            assertTrue(loop.isCancelled)
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(clip).state)
        } finally {
            AppSettings.phoneBannerPrimary = false
            AppSettings.phoneBannerPrimary = false
        }
    }
}
