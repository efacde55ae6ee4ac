package viewtree

import android.view.View
import org.json.JSONObject

/** Describes a view's audio state and hands the tracked root views to a walker. */
interface ViewNodeProcessor {
    fun createAudioStatus(view: View?): JSONObject

    fun collectAndReportRootViews(view: View?, data: JSONObject?, walker: ViewTreeWalker?, isLeafElement: Boolean, isLastChildElement: Boolean)
}

/** Walks the view trees handed to it. */
interface ViewTreeWalker
