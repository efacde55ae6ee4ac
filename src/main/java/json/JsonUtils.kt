package json

import org.json.JSONException
import org.json.JSONObject

object JsonUtils {
    /** JSONObject.put that ignores a value JSON cannot hold. */
    @JvmStatic
    fun put(obj: JSONObject, key: String, value: Any) {
        try {
            obj.put(key, value)
        } catch (e: JSONException) {
        }
    }
}
