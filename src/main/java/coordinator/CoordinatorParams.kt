package coordinator

import android.view.ViewGroup

/** A coordinator child's layout params: its behavior, if any. */
class CoordinatorParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField var behavior: Any? = null
}
