/*
 * Tests ChatDetailsActivity, opened per entry through CallTestSupport, and the chat notification
 * that leads to it. A question is asked by clicking an item in the binding's list view. The screen
 * then appends a SEND entry and a WAIT placeholder to conversation, and after a delay replaces the
 * placeholder with the RECEIVE answer shown by the chat recycler. The notification worker is run
 * directly, and its notifications are read from the shadow NotificationManager.
 */
package com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.testing.TestWorkerBuilder
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.services.NotificationWorker
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import app.calls.CallData
import app.common.AppHelpers
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.idle
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallTestSupport.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatDetailsActivityTest {
    @Before
    fun setUp() = CallTestSupport.reset()

    private fun ask(activity: ChatDetailsActivity, index: Int) {
        // performItemClick with a null view runs the list's item click listener for that index,
        // the same way a tap would.
        val list = activity.binding.listView
        list.performItemClick(null, index, index.toLong())
    }

    @Test
    fun eachChatShowsItsOwnTitleAndQuestions() {
        val first = open(ChatDetailsActivity::class.java, 0)
        val other = open(ChatDetailsActivity::class.java, 9)
        assertEquals(CallData.chatMessages[0].name, first.binding.titleText.text.toString())
        // Entry 0 takes its questions from the football set, and entry 9 must open with a
        // different first question, so the set follows the selected entry.
        assertEquals(AppHelpers.footballQuestionMessages()[0].question, first.binding.listView.adapter.getItem(0))
        assertEquals(CallData.chatMessages[9].name, other.binding.titleText.text.toString())
        assertNotEquals(first.binding.listView.adapter.getItem(0), other.binding.listView.adapter.getItem(0))
    }

    @Test
    fun aScriptedQuestionGetsTypingThenItsAnswer() {
        val activity = open(ChatDetailsActivity::class.java, 0)
        ask(activity, 1)
        assertEquals(listOf("SEND", "WAIT"), activity.conversation.map { it.type })
        assertEquals(AppHelpers.footballQuestionMessages()[1].question, activity.conversation[0].question)
        // Two virtual seconds let the typing delay pass; the answer must come from the same index
        // as the question asked, and the recycler then holds two rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("SEND", "RECEIVE"), activity.conversation.map { it.type })
        assertEquals(AppHelpers.footballAnswerMessages()[1].answer, activity.conversation[1].answer)
        assertEquals(2, activity.binding.chatRecycler.adapter!!.itemCount)
    }

    @Test
    fun aCelebrityWithInlineAnswersAnswersWithText() {
        val activity = open(ChatDetailsActivity::class.java, 9)
        ask(activity, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val reply = activity.conversation.last()
        assertEquals("RECEIVE", reply.type)
        assertTrue(reply.answer.isNotEmpty())
        // Tapping the answer bubble only logs
        val recycler = activity.binding.chatRecycler
        // Measuring and laying out the recycler gives row 1, the answer bubble, a holder that can
        // be clicked.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(
            com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.R.id.tvAnswer
        ).performClick()
    }

    @Test
    fun backWithNoAdLeavesTheScreen() {
        val activity = open(ChatDetailsActivity::class.java, 3)
        // With no ad loaded, back must still finish the screen once the looper runs.
        activity.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theChatNotificationOpensItsOwnCelebritysChat() {
        val app = RuntimeEnvironment.getApplication()
        val worker = TestWorkerBuilder.from(app, NotificationWorker::class.java, Executors.newSingleThreadExecutor()).build()
        // Eighteen runs must leave eighteen notifications, so no post replaces an earlier one;
        // associate keeps only the last intent for any repeated title.
        repeat(18) { worker.doWork() }
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(18, posted.size)
        val opened = posted.associate {
            it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to shadowOf(it.contentIntent).savedIntent
        }
        for ((name, intent) in opened) {
            // Each intent's "pos" extra must index the chat entry named in its notification's
            // title.
            assertEquals(name, CallData.chatMessages[intent.getIntExtra("pos", -1)].name)
        }
        assertEquals("chat_channel", posted[0].channelId)
        // getValue throws if none of the eighteen titles matches this name; a screen opened from
        // that intent must show the same title.
        val chat = Robolectric.buildActivity(ChatDetailsActivity::class.java, opened.getValue("Carry Minnati")).setup().get()
        assertEquals("Carry Minnati", chat.binding.titleText.text.toString())
    }
}
