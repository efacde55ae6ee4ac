/*
 * Simulates a reply in the chat. After a fixed wait it reloads the selected message set, swaps the
 * last conversation entry for the chosen answer, and refreshes the adapter and scroll position.
 */
package app.ui

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.sms.SmsModel
import app.settings.AppSettings
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Two seconds after start, adds the canned answer at answerIndex as a received message.
 */
class DemoReplyInserter(
    private val job: Job?,
    private val activity: ChatDetailsActivity,
    private val answerIndex: Int
) {
    suspend fun run() {
        delay(2000)
        // If the given job is null or no longer active after the wait, the conversation is left
        // untouched.
        if (job != null && job.isActive) {
            activity.loadMessageSet(AppSettings.selectedPos)
            // Example: answerIndex 3 with four messages inserts the reply, while with three it
            // only logs an error and keeps the last entry.
            if (answerIndex < activity.messages!!.size) {
                if (activity.conversation.isNotEmpty()) {
                    activity.conversation.removeAt(activity.conversation.size - 1)
                }
                // The answer text is used, or the message itself when the answer is empty.
                activity.conversation.add(
                    SmsModel(
                        30,
                        "RECEIVE",
                        null,
                        activity.messages!![answerIndex].let { it.answer.ifEmpty { it.message } }
                    )
                )
                activity.chatAdapter.setChats(activity.conversation)
                activity.binding.chatRecycler.scrollToPosition(activity.conversation.size - 1)
            } else {
                Log.e(
                    "ChatFragment",
                    "Position $answerIndex is out of bounds for answerList of size ${activity.messages!!.size}"
                )
            }
        }
        Log.d(
            "MessageFragment",
            "============================================================================================================================="
        )
    }
}
