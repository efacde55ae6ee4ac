package app.config

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** System UI of the first-open screens: bars come back only briefly on a swipe. */
object SystemUi {
    @JvmStatic
    fun updateSystemUi(activity: Activity, onCreate: Boolean) {
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
