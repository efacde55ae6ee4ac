/*
 * Holds the already-bound views of the splash screen, including the language-screen native frames
 * and the loading animation.
 */
package databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView

/** The old splash screen's views (activity_splash); [lottieView] is the loading animation. */
class ActivitySplashBinding(
    val root: ConstraintLayout,
    val languageHolderNative: FrameLayout,
    val btnContinueforLan: AppCompatImageView,
    val languageNativeLoader: FrameLayout,
    val dotsLoading: LottieAnimationView,
    val splashNative: FrameLayout,
    val mtLocationAccess: MaterialTextView
) {
    /**
     * A getter alias, so lottieView and dotsLoading are the same animation instance.
     */
    val lottieView: LottieAnimationView
        get() = dotsLoading
}
