/*
 * Handles the buttons of the fake video call screen, with clickAction choosing the behaviour.
 * Action 0 ends the call and 1 switches between front and back camera. Action 2 and any value
 * outside 0 to 4 swap which toggle icon is visible, and 3 and 4 only run the shared click
 * handling.
 */
package app.ui

import android.view.View
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.FakeVideocallActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import app.utils.ViewClickHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FakeCallClickListener(
    private val activity: FakeVideocallActivity,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickAction) {
            // Playback, the camera and the activity's job are stopped before finish. The
            // end-of-call event runs in its own IO scope, not tied to the activity, so finishing
            // does not cancel it.
            0 -> {
                VideoplayActivity.isActive = true
                (activity.binding.videoView as VideoView).stopPlayback()
                activity.stopCamera()
                activity.job?.cancel(null)
                CoroutineScope(Dispatchers.IO).launch { sendCallEndEvent() }
                activity.finish()
            }
            1 -> {
                ViewClickHelper.handleClick(activity, view)
                activity.stopCamera()
                // The flag is flipped before startCamera so the camera opened is the other one.
                activity.useFrontCamera = !activity.useFrontCamera
                activity.startCamera()
            }
            // Case 2 shows the alternate icon and the else branch shows the primary one.
            2 -> {
                ViewClickHelper.handleClick(activity, view)
                (activity.binding.toggleIconPrimary as AppCompatImageView).visibility = View.INVISIBLE
                (activity.binding.toggleIconAlternate as AppCompatImageView).visibility = View.VISIBLE
            }
            3 -> ViewClickHelper.handleClick(activity, view)
            4 -> ViewClickHelper.handleClick(activity, view)
            else -> {
                ViewClickHelper.handleClick(activity, view)
                (activity.binding.toggleIconPrimary as AppCompatImageView).visibility = View.VISIBLE
                (activity.binding.toggleIconAlternate as AppCompatImageView).visibility = View.INVISIBLE
            }
        }
    }
}
