/*
 * Stream helpers: one reads a whole stream as UTF-8 text, and one closes a resource, logging any
 * close failure instead of throwing it.
 */
package io

import android.util.Log
import java.io.Closeable
import java.io.InputStream

object FileUtils {
    @JvmStatic
    fun readToString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
