package layouts

import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatImageView

/** View binding of the fake video call screen (layout activity_fake_videocall). */
class ActivityFakeVideocallBinding {
    lateinit var bannerAdView: FrameLayout
    lateinit var actionButton0: AppCompatImageView
    lateinit var actionButton1: AppCompatImageView
    lateinit var actionButton2: AppCompatImageView
    lateinit var actionButton3: AppCompatImageView
    lateinit var actionButton4: AppCompatImageView
    lateinit var actionButton5: AppCompatImageView
    lateinit var surfaceView: SurfaceView
    lateinit var videoContainer: FrameLayout
    lateinit var videoView: VideoView

    // The mute pair, under the names the click listener reads
    val toggleIconPrimary get() = actionButton2
    val toggleIconAlternate get() = actionButton5
}
