package viewstate

import org.json.JSONObject

object StatusSwitchMap {
    /** Case label by output-status ordinal: 1 for "no output device", 2 for "has one". */
    @JvmField
    val values: IntArray = intArrayOf(1, 2)
}

object ViewStateJson {
    /** A view's geometry as JSON: x, y, width, height. */
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
