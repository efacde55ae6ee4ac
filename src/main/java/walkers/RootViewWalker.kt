package walkers

import android.view.View
import org.json.JSONObject
import viewtree.ViewNodeProcessor
import viewtree.ViewTreeWalker

/** Adds each root view's state to the parent's "childViews". */
open class RootViewWalker : ViewTreeWalker {
    fun walkViewHierarchy(root: View, processor: ViewNodeProcessor, data: JSONObject?, isLast: Boolean) {
        data?.accumulate("childViews", processor.createAudioStatus(root))
    }
}
