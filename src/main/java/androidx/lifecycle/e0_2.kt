package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object e0_2 {
    /** Runs [block] each time [owner] is started, cancelling it when it stops. */
    @JvmStatic
    suspend fun k(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
