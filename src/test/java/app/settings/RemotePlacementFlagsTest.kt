/*
 * Checks that a chat banner flag from remote config, applied at the splash's remote-config step,
 * shows the banner on the chat screen, and that a failed banner load hides it. chatWithRemoteFlag
 * sets the flag as a remote default and runs remoteConfigCoroutine to completion on a bare
 * activity. It then fills the all-price banner unit and opens a chat, idling the looper for one
 * second. Teardown sets both chat flags back to false and reapplies them to AppSettings, so a flag
 * turned on in one test does not stay on for the next.
 */
package app.settings

import android.app.Activity
import android.view.View
import app.splash.remoteConfigCoroutine
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemotePlacementFlagsTest {
    @Before
    fun setUp() = CallTestSupport.reset()

    @After
    fun tearDown() {
        MobileAds.resetTestFill()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("show_banner_chat_1" to "false", "show_banner_chat_2" to "false"))
        AppSettings.applyRemoteConfig(FirebaseRemoteConfig.getInstance())
    }

    /**
     * Read from the string resource on each access, so the fill and the asserts use the same unit
     * id.
     */
    private val bannerId get() = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.admob_bottombaner_id)

    /** Fetches [flag] on at the splash's remote-config step (as the launcher splash runs it before its ads), fills the all-price banner unit and opens a chat. */
    private fun chatWithRemoteFlag(flag: String): ChatDetailsActivity {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(flag to "true"))
        // runBlocking waits for the whole remote-config step, so the flag is applied before the
        // chat is opened.
        runBlocking { remoteConfigCoroutine(Robolectric.buildActivity(Activity::class.java).get()) }
        MobileAds.fillForTest(bannerId)
        val chat = CallTestSupport.open(ChatDetailsActivity::class.java, 0)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return chat
    }

    @Test
    fun aRemoteChatBannerFlagFetchedAtSplashShowsTheChatBanner() {
        val chat = chatWithRemoteFlag("show_banner_chat_1")
        assertEquals(View.VISIBLE, chat.binding.bannerAdView.visibility)
        // The banner container's first child is the AdView, and its unit id shows which unit was
        // loaded.
        assertEquals(bannerId, (chat.binding.bannerAdView.getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun aChatBannerThatFailsToLoadFallsBackToAllPriceOrGoesAwayWithoutCrashing() {
        // the two-floor banner: its high-floor unit gets no fill, the all-price unit does
        val chat = chatWithRemoteFlag("show_banner_chat_2")
        assertEquals(View.VISIBLE, chat.binding.bannerAdView.visibility)
        assertEquals(bannerId, (chat.binding.bannerAdView.getChildAt(0) as AdView).adUnitId)
        // With no unit filled, the second chat's banner load fails; the view is expected to be
        // GONE and the activity not finishing.
        MobileAds.resetTestFill()
        val unfilled = CallTestSupport.open(ChatDetailsActivity::class.java, 1)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.GONE, unfilled.binding.bannerAdView.visibility)
        assertEquals(false, unfilled.isFinishing)
    }
}
