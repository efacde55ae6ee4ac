package geometry

import org.json.JSONObject

object ViewInfoBuilder {
    /** A view's geometry as JSON: x, y, width, height. */
    @JvmStatic
    fun build(x: Int, y: Int, width: Int, height: Int): JSONObject {
        val info = JSONObject()
        info.put("x", x)
        info.put("y", y)
        info.put("width", width)
        info.put("height", height)
        return info
    }
}
