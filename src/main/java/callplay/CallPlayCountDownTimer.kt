package callplay

import android.os.CountDownTimer
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import java.util.Locale

/** The call duration shown in the status line once a call is answered, counted up each second. */
class CallPlayCountDownTimer(private val activity: CallPlayActivity) :
    CountDownTimer(LIMIT_MS, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (LIMIT_MS - millisUntilFinished + 500L) / 1000L
        activity.binding.callStatus.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        activity.binding.callStatus.text = "Call ended"
    }

    companion object {
        private const val LIMIT_MS = 60L * 60L * 1000L
    }
}
