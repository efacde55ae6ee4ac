/*
 * Adapts a callback into a LiveData observer that passes each value on unchanged. Equality and
 * hash code depend only on the callback, so two wrappers around the same callback count as one
 * observer whatever their kind.
 */
package app.ui

import androidx.lifecycle.Observer

class LiveDataObserver(
    val callback: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
    override fun equals(other: Any?): Boolean {
        if (null == other || other !is Observer<*>) return false
        return other is LiveDataObserver && callback == other.callback
    }
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
