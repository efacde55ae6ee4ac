package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** View lookup for the hand-written bindings (also known as ViewLookup). */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById<View>(root, id)
}
