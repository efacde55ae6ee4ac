package ui.shimmer

import app.ads.ActionButtonController

/** Lazy parts of a question screen; index 1 is its native ad controller (null without an ad config). */
class ShimmerCallback(private val activity: QuestionActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        1 -> activity.getController()?.let { ActionButtonController(activity, activity, it) }
        else -> null
    }
}
