package viewtree

import android.view.View
import org.json.JSONObject

/** Describes a view as JSON and hands the visible root views to a collector. */
interface ViewVisitor {
    fun getViewInfo(view: View): JSONObject

    fun collectVisibleViews(view: View, obj: JSONObject, collector: ViewCollector, topLevel: Boolean, childFlag: Boolean)
}

/** Receives the views a ViewVisitor collects. */
interface ViewCollector
