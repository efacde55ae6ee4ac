package viewinfo

import org.json.JSONObject

object EmptyInfoFactory {
    /** A view's geometry as JSON: x, y, width, height. */
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
