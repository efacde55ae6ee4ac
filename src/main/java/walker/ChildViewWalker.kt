package walker

import accessibility.ViewBinder
import android.view.View
import org.json.JSONObject
import visibility.ViewVisitor
import visibility.VisibilityListener

/** Tree walker: each processed view adds its info to the parent's "childViews". */
open class ChildViewWalker : ViewVisitor {
    fun processView(view: View, listener: VisibilityListener, parent: JSONObject) {
        val info = (listener as ViewBinder).buildViewInfo(view)
        parent.accumulate("childViews", info)
    }
}
