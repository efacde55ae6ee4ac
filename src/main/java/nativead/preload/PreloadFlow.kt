/*
 * Turns each slot event into one ad, or null, for a waiting collector. ConsumeEvent and
 * LoadingComplete remove the queue's head; StartEvent and IdleEvent give null. Mode 0 uses the
 * slot's poll. Any other mode removes the head directly and logs POLL instead of GET. Each event
 * causes exactly one upstream emission, so awaitAd's first ends after one event.
 */
package nativead.preload

import android.util.Log
import loadresult.LoadSuccess
import kotlinx.coroutines.flow.FlowCollector

class PreloadFlow(
    private val upstream: FlowCollector<LoadSuccess?>,
    private val slot: PreloadSlot,
    private val mode: Int
) : FlowCollector<PreloadEvent> {
    override suspend fun emit(value: PreloadEvent) {
        val apNativeAd = when (mode) {
            0 -> {
                when (value) {
                    is ConsumeEvent, LoadingComplete -> {
                        // The head is the oldest queued ad, not necessarily the one carried by
                        // ConsumeEvent; an empty queue gives null.
                        slot.poll()
                    }

                    StartEvent, IdleEvent -> {
                        null
                    }
                }
            }
            else -> {
                when (value) {
                    is ConsumeEvent, LoadingComplete -> {
                        val holder = if (slot.queue.isNotEmpty()) { // Check if the queue is not empty
                            slot.queue.removeFirst() // Remove and get the first element
                        } else null
                        Log.i(TAG, slot.withKeyPrefix("POLL => $holder"))
                        slot.logQueueSize()
                        holder
                    }

                    StartEvent, IdleEvent -> {
                        null
                    }
                }
            }
        }
        upstream.emit(apNativeAd)
    }
}
