package coordinator

import android.view.ViewGroup
import viewcompat.InsetsListener

/** A coordinator child's layout params: its behavior, if any, which is offered the window insets. */
class CoordinatorParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField var behavior: InsetsListener? = null
}
