package visibility

import android.view.View
import org.json.JSONObject

/** Hands the tracked root views under a view to a visitor. */
interface VisibilityListener {
    fun sendTrackedViews(view: View, observer: JSONObject, listener: ViewVisitor, bool: Boolean)
}

/** Walks views handed to it by a VisibilityListener. */
interface ViewVisitor
