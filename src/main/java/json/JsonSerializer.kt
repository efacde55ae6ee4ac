package json

import org.json.JSONObject
import java.io.Writer

/** Writes a value as JSON text to out. */
class JsonSerializer(
    @JvmField val out: Writer,
    @JvmField val config: Any?,
    @JvmField val flags: Int,
    @JvmField val style: Any?,
    @JvmField val options: Any?,
) {
    fun write(o: Any?) {
        out.write(JSONObject.wrap(o)?.toString() ?: "null")
    }

    fun finish() {
        out.flush()
    }
}
