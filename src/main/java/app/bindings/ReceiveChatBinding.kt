package app.bindings

import android.widget.RelativeLayout
import android.widget.TextView

/** Binding of a sent question bubble (item_chat_question). */
class ReceiveChatBinding(val root: RelativeLayout, val textView: TextView)
