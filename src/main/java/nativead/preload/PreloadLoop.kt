/*
 * Runs requestCount loads one after another for one slot, inside the coroutine that preload
 * launched. A successful load is queued and announced with ConsumeEvent. A failed load is only
 * logged. After every attempt, loadedCount is incremented while it does not exceed requested. When
 * it lands exactly on requested, the slot publishes LoadingComplete and clears loading.
 */
package nativead.preload

import loadresult.LoadFailure
import loadresult.LoadSuccess
import android.content.Context
import android.util.Log

internal class PreloadLoop(
    private val requestCount: Int,
    private val owner: PreloadSlot,
    private val appContext: Context
) {
    suspend fun run() {
        repeat(requestCount) { repeatIndex ->
            val result = owner.strategy.load(context = appContext)
            when (result) {
                is LoadFailure -> {
                    Log.d(
                        TAG,
                        owner.withKeyPrefix("native position($repeatIndex) (${result.position})fail to load with message: ${result.error?.d()}")
                    )
                }

                is LoadSuccess -> {
                    if (owner.loadedCount.get() <= owner.requested.get()) {
                        owner.queue.addLast(result)
                        owner.logQueueSize()

                        owner.onReady(ConsumeEvent(result.ad))
                        Log.d(
                            TAG,
                            owner.withKeyPrefix("native position($repeatIndex) loaded with result: (id:${result.ad.id}, loaded:${result.loadTime}ms)")
                        )
                    }
                }
            }

            // Failed attempts count too: with requested 3 and one failure, the third attempt still
            // makes loadedCount 3 and ends loading.
            if (owner.loadedCount.get() <= owner.requested.get()) {
                val currentCount = owner.loadedCount.incrementAndGet()
                if (currentCount == owner.requested.get()) {
                    owner.onReady(LoadingComplete)
                    owner.loading.set(false)
                }
            }
        }
    }
}
