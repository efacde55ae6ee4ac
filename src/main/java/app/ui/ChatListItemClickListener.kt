package app.ui

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation.ChatMessages
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity

class ChatListItemClickListener(val activity: ChatDetailsActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedText = parent.getItemAtPosition(position) as String

        // Append a "SEND" entry with the chosen text and scroll to it
        ChatMessages.addMessage("SEND", selectedText, null, 46, activity.conversation)
        // The adapter gets the whole list after each append. Scrolling to size - 1 targets the
        // entry just added.
        activity.chatAdapter.setChats(activity.conversation)
        activity.binding.chatRecycler.scrollToPosition(activity.conversation.size - 1)

        // Append a "WAIT" entry and scroll to it
        ChatMessages.addMessage("WAIT", null, null, 62, activity.conversation)
        activity.chatAdapter.setChats(activity.conversation)
        activity.binding.chatRecycler.scrollToPosition(activity.conversation.size - 1)

        // Continue on a main-thread scope with the scope's job and the chosen item index
        val scope = CoroutineScope(Dispatchers.Main)
        val job = scope.coroutineContext[Job]
        scope.launch { DemoReplyInserter(job, activity, position).run() }
    }
}
