/*
 * Keeps one PreloadSlot per key and fills each slot's queue with native ads loaded in the
 * background. A caller then reads those ads by the same key. preload checks connectivity, reuses
 * or creates the slot, and routes the slot's onReady events into its stateFlow. It then adds
 * requestCount to the slot's requested total and launches a PreloadLoop on the slot's scope.
 * awaitAd returns a queued ad at once, or while loading suspends on stateFlow and uses PreloadFlow
 * in mode 0 to turn the next event into an ad. A single process-wide instance is reached through
 * getInstance, INSTANCE or provider.
 */
package nativead.preload

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import loadresult.LoadSuccess
import app.config.AdConfigManager
import r9.G_2
import strategy.LoadStrategy

internal const val TAG: String = "NativeAdPreload_INFO"

class NativeAdPreloader {

    /**
     * Slots are created on a key's first preload and never removed here, so a key keeps its queue
     * and counters across calls.
     */
    private val preloadSlots: HashMap<String, PreloadSlot> = hashMapOf()

    fun preload(
        preloadKey: String,
        context: Context,
        nativeLoadStrategy: LoadStrategy,
        requestCount: Int
    ) {
        AdConfigManager.getInstance()

        // Any exception while reading connectivity yields null, which counts as not connected and
        // ends preload early.
        val networkInfo = try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.activeNetworkInfo
        } catch (e: Throwable) {
            null
        }
        val canRequestLoad = networkInfo?.isConnected == true
        if (!canRequestLoad) {
            Log.d("NativeAdPreload", "Do not preload because canRequestLoad = $canRequestLoad")
            return
        }
        // An existing slot keeps its queue and counters but takes the new strategy.
        val slot = preloadSlots[preloadKey]
            ?.apply {
                strategy = nativeLoadStrategy
            }
            ?: PreloadSlot(nativeLoadStrategy, preloadKey)
        preloadSlots[preloadKey] = slot
        // Replaces any earlier callback, including the no-op default, so every slot event lands in
        // stateFlow where awaitAd listens.
        slot.onReady = { event -> slot.stateFlow.value = event }
        Log.d(TAG, slot.withKeyPrefix("requestAd with buffer: $requestCount"))
        // Totals accumulate: preloads of 2 and then 3 make requested 5, and loading ends only when
        // loadedCount reaches 5.
        slot.requested.addAndGet(requestCount)
        slot.loading.set(true)
        // True only when the running total is still zero, for example a first call with
        // requestCount 0.
        if (slot.requested.get() == 0) {
            slot.onReady(StartEvent)
        }
        // preload returns without waiting; each call starts its own loop of requestCount loads.
        slot.coroutineScope.launch {
            PreloadLoop(
                requestCount = requestCount,
                owner = slot,
                appContext = context
            ).run()
        }
    }

    /**
     * Copies the queue without removing anything; an unknown key gives an empty list.
     */
    fun getAds(adId: String): List<LoadSuccess> {
        val slot = preloadSlots[adId]
        return slot?.queue?.toList() ?: emptyList()
    }

    /**
     * Returns null for an unknown key, or for an empty queue once loading is off. Otherwise it
     * returns a queued ad or suspends until PreloadFlow emits, which is null for StartEvent or
     * IdleEvent.
     */
    suspend fun awaitAd(adId: String): LoadSuccess? {
        val slot = preloadSlots[adId]
        return if (slot != null) {
            if (slot.queue.isEmpty()) {
                if (slot.loading.get()) {
                    // Waits for the next state change and maps it to an ad taken from the queue
                    flow<LoadSuccess?> {
                        G_2(slot.stateFlow, 0).collect(PreloadFlow(this, slot, 0))
                    }.first()
                } else null
            } else slot.poll()
        } else null
    }

    /**
     * True while loading even with an empty queue, so awaitAd may still suspend.
     */
    fun hasAd(adId: String): Boolean {
        val slot = preloadSlots[adId]
        return if (slot != null) {
            slot.loading.get() || slot.queue.isNotEmpty()
        } else false
    }

    /**
     * Reflects only the loading flag, not the queue, and turns false once loadedCount equals
     * requested.
     */
    fun isReady(adId: String): Boolean {
        return preloadSlots[adId]?.loading?.get() ?: false
    }

    /** The preloader itself (read as preloader() by the first-open preload tables). */
    fun preloader(): NativeAdPreloader = this

    companion object {
        /**
         * Together with the re-check inside synchronized, only one instance is created and other
         * threads see it.
         */
        @Volatile
        private var instance: NativeAdPreloader? = null

        /** The shared preloader (also read as INSTANCE, and through provider.getInstance()). */
        val INSTANCE: NativeAdPreloader get() = getInstance()

        val provider: Companion get() = this

        fun getInstance(): NativeAdPreloader {
            return instance ?: synchronized(this) {
                instance ?: NativeAdPreloader().also {
                    instance = it
                }
            }
        }
    }
}
