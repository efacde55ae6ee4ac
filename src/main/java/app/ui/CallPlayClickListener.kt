/*
 * Runs one of several behaviours on a CallPlayActivity, chosen by the integer action fixed at
 * construction. Actions 0–2 and the default pass a code to the activity's ad path. Actions 3 and 4
 * end the call, 5 and 6 flip a flag along with its button icon, and 7 moves to
 * FakeVideocallActivity. Each branch reads and writes the activity's own fields (mediaPlayer,
 * binding, timers, flags), so the listener holds no state of its own. Logging runs in a fresh IO
 * coroutine scope that no activity lifecycle cancels, so it may finish after the UI work.
 */
package app.ui

import android.content.Intent
import android.view.View
import app.settings.AppSettings
import app.utils.ViewClickHelper
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.application.MyApplication
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.FakeVideocallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handlers of [CallPlayActivity], selected by [action].
 */
class CallPlayClickListener(
    private val callPlayActivity: CallPlayActivity,
    private val action: Int
) : View.OnClickListener {
    /**
     * Actions 3, 4, 5 and 7 force v to non-null, so a null view there throws NullPointerException
     * before any other step; actions 0–2, 6 and the default never touch v.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Actions 0, 1, 2 and the default pass the same code to both paths (0 to 2, 1 to 4, 2
            // to 1, others to 3). launchAdFlow runs only when no ad is held; the step always runs.
            0 -> {
                CoroutineScope(Dispatchers.IO).launch { logAudioMessageEvent() }
                if (MyApplication.currentAd == null) callPlayActivity.launchAdFlow(2)
                callPlayActivity.handleAdStep(2)
            }
            1 -> {
                CoroutineScope(Dispatchers.IO).launch { logAudioCallAgainEvent() }
                if (MyApplication.currentAd == null) callPlayActivity.launchAdFlow(4)
                callPlayActivity.handleAdStep(4)
            }
            2 -> {
                if (MyApplication.currentAd == null) callPlayActivity.launchAdFlow(1)
                callPlayActivity.handleAdStep(1)
            }
            3 -> {
                // Action 3 stops playback before the ended layout and ad appear, then calls the
                // activity's onStop directly instead of leaving it to the lifecycle.
                ViewClickHelper.handleClick(callPlayActivity, v!!)
                callPlayActivity.mediaPlayer.stop()
                callPlayActivity.showCallEndedLayout()
                callPlayActivity.showCallEndedAd()
                CoroutineScope(Dispatchers.IO).launch { AudioCallCancelLogger.run() }
                callPlayActivity.onStop()
            }
            4 -> {
                ViewClickHelper.handleClick(callPlayActivity, v!!)
                callPlayActivity.binding.callActionLayout.visibility = View.INVISIBLE
                callPlayActivity.binding.callStatusText.text = "Call ended"
                callPlayActivity.binding.callStatusText.setTextSize(16.0f)
                callPlayActivity.binding.callEndedLayout.visibility = View.VISIBLE
                callPlayActivity.binding.endCallButton.visibility = View.GONE
                callPlayActivity.showCallEndedAd()
                // The banner job and countdown timer may each be null; a null one is skipped, and
                // a live one is cancelled so it does not keep running after the call ends.
                val bannerJob = callPlayActivity.bannerJob
                if (bannerJob != null) {
                    bannerJob.cancel(null)
                }
                val callTimer = callPlayActivity.countDownTimer
                if (callTimer != null) {
                    callTimer.cancel()
                }
                CoroutineScope(Dispatchers.IO).launch { AudioCallEndLogger.run() }
                callPlayActivity.mediaPlayer.stop()
            }
            5 -> {
                ViewClickHelper.handleClick(callPlayActivity, v!!)
                // Toggles mute on the call audio
                if (!callPlayActivity.callActive) {
                    // Here callActive works as the muted flag: false means audible, so the first
                    // click sets both channels to 0.0 and marks it true, and the next click
                    // restores 1.0 and clears it.
                    callPlayActivity.mediaPlayer.setVolume(0.0f, 0.0f)
                    callPlayActivity.callActive = true
                    callPlayActivity.binding.muteButton.setImageResource(2131230993)
                } else {
                    callPlayActivity.mediaPlayer.setVolume(1.0f, 1.0f)
                    callPlayActivity.callActive = false
                    callPlayActivity.binding.muteButton.setImageResource(2131230992)
                }
            }
            6 -> {
                // Only the ringing flag and its icon change; this branch touches no audio and
                // makes no click helper call.
                if (!callPlayActivity.ringing) {
                    callPlayActivity.ringing = true
                    callPlayActivity.binding.ringingButton.setImageResource(2131231563)
                } else {
                    callPlayActivity.ringing = false
                    callPlayActivity.binding.ringingButton.setImageResource(2131231732)
                }
            }
            7 -> {
                ViewClickHelper.handleClick(callPlayActivity, v!!)
                // The timer is cancelled and ringtoneAllowed cleared before playback stops, then
                // the selected position goes out as "pos" and finish() removes this screen, so
                // Back does not return to it.
                val callTimer = callPlayActivity.countDownTimer
                if (callTimer != null) {
                    callTimer.cancel()
                }
                callPlayActivity.ringtoneAllowed = false
                callPlayActivity.mediaPlayer.stop()
                val intent = Intent(
                    callPlayActivity,
                    FakeVideocallActivity::class.java,
                )
                intent.putExtra("pos", AppSettings.selectedPos)
                callPlayActivity.startActivity(intent)
                callPlayActivity.finish()
            }
            else -> {
                if (MyApplication.currentAd == null) callPlayActivity.launchAdFlow(3)
                callPlayActivity.handleAdStep(3)
            }
        }
    }
}
