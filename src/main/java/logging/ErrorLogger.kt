/*
 * Logs a message and its throwable at error level under the OMIDLIB tag.
 */
package logging

import android.util.Log

object ErrorLogger {
    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Log.e("OMIDLIB", message, throwable)
    }
}
