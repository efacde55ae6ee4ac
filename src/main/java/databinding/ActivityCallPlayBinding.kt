/*
 * Holds every view of the call screen, already bound, so screen code reaches them through
 * properties instead of lookups. The ongoing call and the ended call each have their own layout
 * and their own native-ad frame, and shimmer containers sit beside those frames. The getters at
 * the end give the click listener its own names for some of these views.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.imageview.ShapeableImageView

/** View binding of the fake audio call screen (layout activity_call_play). */
class ActivityCallPlayBinding(
    val root: ConstraintLayout,
    val callControlsLayout: ConstraintLayout,
    val answerAnimation: LottieAnimationView,
    val backIcon: ImageView,
    val bannerAdView: FrameLayout,
    val callEndUpIcon: AppCompatImageView,
    val cancelIcon: LottieAnimationView,
    val profileImage: ShapeableImageView,
    val callerName: TextView,
    val callStatus: TextView,
    val keypadIcon: AppCompatImageView,
    val muteIcon: AppCompatImageView,
    val speakerIcon: AppCompatImageView,
    val layoutAdNativeHighPriority: FrameLayout,
    val layoutAdNativeHighPriorityCallEnded: FrameLayout,
    val callEndedLayout: ConstraintLayout,
    val callAgainIcon: ImageView,
    val ongoingCallLayout: ConstraintLayout,
    val shimmerContainerNativeLayout2: ShimmerFrameLayout,
    val shimmerContainerNativeLayout3: ShimmerFrameLayout,
    val bottomActionsLayout: LinearLayout,
) {
    // Names the click listener reads for the same views
    val callActionLayout get() = callControlsLayout
    /**
     * These aliases are getters, not copies: each returns the very instance of the property it
     * names, so a listener or a state set through either name lands on one view.
     */
    val callStatusText get() = callStatus
    val endCallButton get() = callEndUpIcon
    val muteButton get() = backIcon
    val ringingButton get() = callAgainIcon
}
