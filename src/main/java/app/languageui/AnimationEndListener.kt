package app.languageui

import android.view.animation.Animation

/** Runs the action once the row's tap animation has finished. */
class AnimationEndListener(private val action: Runnable) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        action.run()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
