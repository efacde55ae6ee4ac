package app.viewtree

import android.app.Activity
import android.view.View

/** View-tree helpers of the layout observers. */
object ViewTreeUtils {
    fun getRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
