package ui.shimmer.alt

import app.ads.ActionButtonController
import ui.shimmer.QuestionActivity

/** Lazy parts of a question screen; index 1 is its native ad controller (null without an ad config). */
class AltShimmerCallback(private val activity: QuestionActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        1 -> activity.getController()?.let { ActionButtonController(activity, activity, it) }
        else -> null
    }
}
