/*
 * For message 1, obj is cast to Releasable, released, and true is returned. Any other message
 * returns false, leaving it to the Handler.
 */
package callbacks

import android.os.Handler
import android.os.Message
import resource.Releasable

/** Handles posted releases: message 1 releases its resource. */
class MessageCallback(private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            (msg.obj as Releasable).release()
            return true
        }
        return false
    }
}
