/*
 * Restarts the activity's media player each time playback completes; every actionType, listed or
 * not, reaches the same start() call on activity.mediaPlayer rather than on the mp argument.
 */
package app.ui

import android.media.MediaPlayer
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity

class CallCompletionListener(
    private val activity: CallPlayActivity,
    private val actionType: Int
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        when (actionType) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
            10, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                activity.mediaPlayer.start()
            }

            else -> {
                activity.mediaPlayer.start()
            }
        }
    }
}
