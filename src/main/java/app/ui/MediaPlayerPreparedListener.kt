/*
 * Chooses what happens once a MediaPlayer finishes preparing, using an integer action fixed at
 * construction. Actions 0–19 treat the activity as a CallPlayActivity and attach a
 * CallCompletionListener whose code is a fixed reshuffle of 0–19, with each code used once. Any
 * other action treats the activity as a VideoplayActivity. Only action 0 and the fallback start
 * playback; actions 1–19 only attach the listener. Each branch works on the activity's own
 * mediaPlayer field, not on the mp argument.
 */
package app.ui

import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity

/**
 * onPrepared dispatch.
 *
 * Actions 0..19 belong to a [CallPlayActivity], any other action to a [VideoplayActivity].
 */
class MediaPlayerPreparedListener(
    private val activity: AppCompatActivity,
    private val action: Int,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        when (action) {
            0 -> {
                // The cast throws ClassCastException if the activity passed in is not a
                // CallPlayActivity; the casts in actions 1–19 behave the same way.
                val callPlayActivity = activity as CallPlayActivity
                callPlayActivity.mediaPlayer.start()
                callPlayActivity.mediaPlayer.setOnCompletionListener(CallCompletionListener(callPlayActivity, 0))
            }
            // Actions 1–19 map to listener codes with no pattern, for example 1 to 3, 5 to 17 and
            // 19 to 18, so the table has to be checked line by line when changing it.
            1 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 3))
            2 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 1))
            3 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 9))
            4 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 5))
            5 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 17))
            6 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 10))
            7 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 2))
            8 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 8))
            9 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 12))
            10 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 16))
            11 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 14))
            12 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 4))
            13 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 19))
            14 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 7))
            15 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 6))
            16 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 11))
            17 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 15))
            18 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 13))
            19 -> (activity as CallPlayActivity).mediaPlayer.setOnCompletionListener(CallCompletionListener(activity, 18))
            else -> {
                // Every value outside 0–19, negatives included, lands here, starts the video and
                // hands code 1 to VideoCompletionListener.
                val videoplayActivity = activity as VideoplayActivity
                videoplayActivity.mediaPlayer.start()
                videoplayActivity.mediaPlayer.setOnCompletionListener(VideoCompletionListener(videoplayActivity, 1))
            }
        }
    }
}
