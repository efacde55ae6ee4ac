/*
 * Ends the video play screen in one of four ways chosen by kind, each first clearing the shared ad
 * in MyApplication. Kind 0 resets shared state and restarts the activity, 1 opens the fake video
 * call, 2 only finishes, and any other value opens ChatDetailsActivity and then finishes.
 */
package app.ui

import android.content.Intent
import app.common.ResetAdJob
import com.bumptech.glide.d_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.ChatDetailsActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPlayExitAction(
    private val activity: VideoplayActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                MyApplication.currentAd = null
                // d_2.b is set to 0 both before and after d_2.a is cancelled. d_2.a is then
                // cleared and replaced by a new ResetAdJob on the main dispatcher, in a scope not
                // tied to the activity, so the job outlives the finish below.
                d_2.b = 0
                d_2.a?.cancel(null)
                d_2.b = 0
                d_2.a = null
                d_2.a = CoroutineScope(Dispatchers.Main).launch(block = ResetAdJob())
                // Restart the activity with its original intent
                val intent = activity.intent
                // The intent is read before finish, so the new instance starts with the same
                // extras.
                activity.finish()
                activity.startActivity(intent)
            }
            1 -> {
                MyApplication.currentAd = null
                activity.openFakeVideoCall()
            }
            2 -> {
                MyApplication.currentAd = null
                activity.finish()
            }
            else -> {
                MyApplication.currentAd = null
                // Starting the chat screen before finish opens it while this screen closes.
                activity.startActivity(Intent(activity, ChatDetailsActivity::class.java))
                activity.finish()
            }
        }
    }
}
