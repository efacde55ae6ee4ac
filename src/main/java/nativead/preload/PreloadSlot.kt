package nativead.preload

import loadresult.LoadSuccess
import strategy.LoadStrategy
import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class PreloadSlot(
    var strategy: LoadStrategy,
    val key: String
) {
    var onReady: (PreloadEvent) -> Unit = NoOpCallback.instance

    /**
     * Returns null without throwing when the queue is empty.
     */
    fun poll(): LoadSuccess? {
        val removedElement = queue.removeFirstOrNull() // Remove and get the first element
        Log.i(TAG, withKeyPrefix("GET => $removedElement")) // Log the element
        logQueueSize()
        return removedElement
    }

    fun logQueueSize() {
        Log.d(TAG, withKeyPrefix("size of queue: ${queue.size}"))
    }

    val lifecycle = MutableLiveData<PreloadEvent>(IdleEvent)


    val queue = ArrayDeque<LoadSuccess>()
    val loading = AtomicBoolean(false)
    /**
     * Loads for this slot run on the main thread dispatcher.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    val loadedCount = AtomicInteger(0)
    val requested = AtomicInteger(0)
    /**
     * Starts at IdleEvent. MutableStateFlow ignores a value equal to the current one, so
     * repeating an equal event does not re-notify collectors.
     */
    val stateFlow = MutableStateFlow<PreloadEvent?>(IdleEvent)

    fun withKeyPrefix(s: String) = "KEY[${key}] $s"
}
