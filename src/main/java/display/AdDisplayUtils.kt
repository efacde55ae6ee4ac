package display

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Ad display helpers: hand a load result to a waiting coroutine, and run a show once the screen is resumed. */
object AdDisplayUtils {
    /** Resumes the waiting load with [value] unless it was already resumed or cancelled. */
    @JvmStatic
    fun <T> resumeLoad(cont: CancellableContinuation<T>?, value: T) {
        if (cont != null && cont.isActive) {
            cont.resume(value)
        }
    }

    /** Runs [action] once [host] is at least RESUMED. */
    suspend fun display(host: LifecycleOwner, action: () -> Unit) {
        host.lifecycle.withResumed { action() }
    }

    /** Waits until [host] is at least RESUMED, then runs [action]. */
    suspend fun <T> display(host: LifecycleOwner, action: suspend () -> T): T {
        host.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {}
        return action()
    }
}
