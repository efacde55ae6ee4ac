package app.bindings

import android.widget.RelativeLayout
import android.widget.TextView

/** Binding of an answer bubble (item_chat_answer); kind is not read. */
class ChatBinding(val kind: Int, val root: RelativeLayout, val textView: TextView)
