package app.callback

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/** Watches an activity's layout (one per activity, kept in observers); process() reads the tree. */
class LayoutObserver(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    val activityReference = WeakReference(activity)
    val isTracking = AtomicBoolean(false)

    fun process() {
    }

    override fun onGlobalLayout() {
        process()
    }

    companion object {
        @JvmStatic
        val observers = HashMap<Int, LayoutObserver>()
    }
}
