package app.utils

import android.app.Activity
import android.view.View

/** Click feedback of the call screen buttons. */
object ViewClickHelper {
    fun handleClick(activity: Activity, view: View) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
