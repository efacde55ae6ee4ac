/*
 * Handles a tap on one list row. It writes the tapped entry's index to the shared
 * AppSettings.selectedPos, then starts the matching screen with that index as the "pos" extra. The
 * kind value is set by MultiTypeChatAdapter when it binds the row. It picks the branch, the
 * fragment type that the adapter's listener is cast to, and the screen: 0 for audio, 1 for chat,
 * and any other value for video.
 */
package chat.list

import android.content.Intent
import android.util.Log
import android.view.View
import app.calls.CallData
import app.calls.CallEntry
import app.settings.AppSettings
import app.settings.logCelebrityPick
import utils.ActivityUtils
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.AudiocallFragment
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.ChatmessigingFragment
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.fragments.VideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatClickListener(
    private val adapter: MultiTypeChatAdapter,
    private val chatMessage: CallEntry,
    private val position: Int,
    private val kind : Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0->{
                // This cast throws ClassCastException unless the adapter was built with the
                // AudiocallFragment constructor, which is also the only one that sets kind to 0.
                val audiocallFragment = adapter.listener as AudiocallFragment
                // selectedPos is written before the log line reads it back, so the log shows the
                // tapped entry. A position past the end of CallData.phoneMissedCalls throws there,
                // before any screen starts.
                AppSettings.selectedPos = position
                val chatmessages: List<CallEntry> = CallData.phoneMissedCalls
                Log.d(
                    "TAG_POS_AUDIO_ ",
                    "position:" + position + " " + chatmessages[AppSettings.selectedPos].name
                )
                ActivityUtils.prepare(audiocallFragment.requireContext())

                val intent = Intent(audiocallFragment.activity, CallPlayActivity::class.java)
                intent.putExtra("pos", AppSettings.selectedPos)
                audiocallFragment.startActivity(intent)
            }
            1->{
                val chatmessigingFragment = adapter.listener as ChatmessigingFragment
                val chatmessages: List<CallEntry> = CallData.chatMessages
                val singleChatMessage = chatmessages[position]

                AppSettings.selectedPos = position

                // The pick is logged on a new IO scope that is not tied to the fragment. The click
                // returns at once, and leaving the screen does not cancel the logging.
                CoroutineScope(Dispatchers.IO).launch {
                    logCelebrityPick(chatMessage)
                }

                val intent = Intent(chatmessigingFragment.activity, ChatDetailsActivity::class.java)
                intent.putExtra("pos", AppSettings.selectedPos)
                chatmessigingFragment.startActivity(intent)
            }
            else->{
                val videoFragment = adapter.listener as VideoFragment
                AppSettings.selectedPos = position
                // This lookup throws if the index is past the end of CallData.videoMissedCalls, so
                // the screen is never started for such an index.
                val chatMessage: CallEntry = CallData.videoMissedCalls[AppSettings.selectedPos]

                val intent = Intent(videoFragment.activity, VideoplayActivity::class.java)
                intent.putExtra("pos", AppSettings.selectedPos)
                videoFragment.startActivity(intent)
            }
        }

    }
}
