package binding

import android.widget.EditText
import textinput.TextWatcher

/** An EditText and the watcher installed on it. */
class ReceiveChatBinding {
    @JvmField var editText: EditText? = null
    @JvmField var textWatcher: TextWatcher? = null
}
