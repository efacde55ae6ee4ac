package app.logging

import android.util.Log

/** Debug log of the first-open ad flow. */
class DebugLog {
    fun log(message: String) {
        Log.d("FirstOpenSDK", message)
    }

    companion object {
        @JvmStatic
        val instance = DebugLog()
    }
}
