package app.logging

import android.util.Log

/** Logs which ad floor a placement took. */
object AdLogger {
    fun logFloor(floor: Int, prefix: String, tag: String) {
        Log.d(tag, prefix + floor)
    }
}
