/*
 * Loops playback by restarting it whenever a video ends, with actionType choosing which host the
 * target is cast to.
 */
package app.ui

import android.media.MediaPlayer
import android.widget.VideoView
import app.onboarding.CallPlayHost
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.FakeVideocallActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity

class VideoCompletionListener(
    private val target: CallPlayHost,
    private val actionType: Int
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when (actionType) {
            // Type 0 needs a FakeVideocallActivity and restarts its VideoView, while any other
            // type needs a VideoplayActivity and restarts its mediaPlayer.
            0 -> ((target as FakeVideocallActivity).binding.videoView as VideoView).start()
            else -> {
                (target as VideoplayActivity).mediaPlayer.start()
            }
        }
    }
}
