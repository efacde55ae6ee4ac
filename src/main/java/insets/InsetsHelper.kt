package insets

import android.view.WindowInsetsController

/** Full-screen helper of the screens: hidden system bars come back only briefly on a swipe. */
object InsetsHelper {
    fun configure(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
