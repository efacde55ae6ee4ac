package accessibility

import android.view.View
import org.json.JSONObject

/** Describes one view as a JSON node of the ad-view tree. */
interface ViewBinder {
    fun buildViewInfo(view: View?): JSONObject
}
