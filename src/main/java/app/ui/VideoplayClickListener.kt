/*
 * Handles clicks on VideoplayActivity controls, with the action code fixed at construction
 * choosing the behaviour. Actions 0 to 3 start a logger on a background coroutine and go through
 * the activity's ad-then-navigate path, checking the shared MyApplication.currentAd slot first.
 * Actions 4 and 5 end the call by stopping mediaPlayer and switching the layout to the call-ended
 * views. Action 6 toggles mute, and any other code toggles the back icon.
 */
package app.ui

import android.view.View
import app.utils.ViewClickHelper
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoplayClickListener(private val activity: VideoplayActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        // Actions 0–3 share one rule: with no cached ad, an ad is loaded for the given floor;
        // either way the floor is then handled, which shows a cached ad before navigating. The floors are 3, 2, 4 and 1
        // respectively.
        when (action) {
            0 -> {
                // Each click builds a new CoroutineScope on Dispatchers.IO, so the logging runs
                // off the main thread and is not tied to the activity's lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    logVideoCancelEvent()
                }
                if (MyApplication.currentAd == null) {
                    activity.loadAdForFloor(3)
                }
                activity.handleAdThenNavigate(3)
            }
            1 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    VideoMessageLogger.run()

                }
                if (MyApplication.currentAd == null) {
                    activity.loadAdForFloor(2)
                }
                activity.handleAdThenNavigate(2)
            }
            2 -> {
                CoroutineScope(Dispatchers.IO).launch {
                    VideoCallAgainLogger.run()

                }
                if (MyApplication.currentAd == null) {
                    activity.loadAdForFloor(4)
                }
                activity.handleAdThenNavigate(4)
            }
            3 -> {
                if (MyApplication.currentAd == null) {
                    activity.loadAdForFloor(1)
                }
                // Here the logger is launched after handleAdThenNavigate returns, whereas actions
                // 0 to 2 launch it first.
                activity.handleAdThenNavigate(1)
                CoroutineScope(Dispatchers.IO).launch {
                    VideoCallPickLogger.run()

                }
            }
            4 -> {
                // Actions 4 to 6 need a non-null view; the !! throws NullPointerException when
                // onClick is called with null.
                ViewClickHelper.handleClick(activity, view!!)
                // Playback stops first; the incoming ad slot is hidden, the call-ended slot shown.
                activity.mediaPlayer.stop()
                activity.showCallEndedView()
                activity.binding.layoutAdNativeHighPriority.visibility = View.INVISIBLE
                activity.binding.layoutAdNativeHighPriorityCallEnded.visibility = View.VISIBLE
                activity.showCallEndedAds()
                CoroutineScope(Dispatchers.IO).launch {
                    VideoCallCancelLogger.run()
                }
                // Removing timeoutRunnable drops any pending post of it on uiHandler, so it cannot
                // run after the user has ended the call.
                activity.uiHandler.removeCallbacks(activity.timeoutRunnable)
            }
            // Action 5 sets the ended-call text and views directly and stops mediaPlayer after
            // launching its logger. Unlike action 4, it does not remove timeoutRunnable from
            // uiHandler.
            5 -> {
                ViewClickHelper.handleClick(activity, view!!)
                activity.binding.topLayout.visibility = View.INVISIBLE
                activity.binding.callStatus.text = "Call ended"
                activity.binding.callStatus.textSize = 16f
                activity.binding.callEndedContainer.visibility = View.VISIBLE
                activity.binding.callEndUpIcon.visibility = View.INVISIBLE
                activity.showCallEndedAds()
                CoroutineScope(Dispatchers.IO).launch {
                    VideoCallEndLogger.run()
                }

                activity.mediaPlayer.stop()
            }

            6 -> {
                ViewClickHelper.handleClick(activity, view!!)

                // isCallActive serves as the mute state here. A click while it is false sets both
                // channel volumes to 0 and marks it true; the next click restores volume 1.0 and
                // clears it.
                if (!activity.isCallActive) {
                    activity.mediaPlayer.setVolume(0.0f, 0.0f)
                    activity.isCallActive = true
                    activity.binding.closeIcon.setImageResource(2131230993)
                } else {
                    activity.mediaPlayer.setVolume(1.0f, 1.0f)
                    activity.isCallActive = false
                    activity.binding.closeIcon.setImageResource(2131230992)
                }
            }
            else -> {

                // Any action not listed above toggles isCallEnding and swaps the back icon on every
                // click.
                if (!activity.isCallEnding) {
                    activity.isCallEnding = true
                    activity.binding.backIcon.setImageResource(2131231563)
                } else {
                    activity.isCallEnding = false
                    activity.binding.backIcon.setImageResource(2131231732)
                }
            }
        }
    }
}
