package reporting

import android.view.View
import org.json.JSONObject
import viewtree.ViewCollector
import viewtree.ViewVisitor

/** Adds each reported view's info to its parent's "childViews". */
open class ViewReporter : ViewCollector {
    /** The dispatcher of its queued listeners. */
    @JvmField var manager: work.Dispatcher? = null

    fun report(view: View, visitor: ViewVisitor, parent: JSONObject, childFlag: Boolean) {
        parent.accumulate("childViews", visitor.getViewInfo(view))
    }
}
