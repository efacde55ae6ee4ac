package app.databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView

/** View binding of the incoming video call screen (layout activity_videoplay). */
class ActivityVideoplayBinding(
    val root: ConstraintLayout,
    val topLayout: ConstraintLayout,
    val callAgainAnimation: LottieAnimationView,
    val closeIcon: ImageView,
    val callEndUpIcon: AppCompatImageView,
    val callEndAnimation: LottieAnimationView,
    val callerImage: ShapeableImageView,
    val callerName: TextView,
    val callStatus: TextView,
    val messageButton: AppCompatImageView,
    val acceptButton: AppCompatImageView,
    val declineButton: AppCompatImageView,
    val layoutAdNativeHighPriority: FrameLayout,
    val layoutAdNativeHighPriorityCallEnded: FrameLayout,
    val callEndedContainer: ConstraintLayout,
    val backIcon: ImageView,
    val responseContainer: ConstraintLayout,
    val shimmerContainerNativeLayout2: ShimmerFrameLayout,
    val shimmerContainerNativeLayout3: ShimmerFrameLayout,
    val footerLayout: LinearLayout,
)
