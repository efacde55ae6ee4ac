package coroutines

import kotlinx.coroutines.CancellableContinuation
import result.Failure

/** A suspended caller waiting for a task: resumed with a value or a failure, or cancelled. */
class ContinuationHolder(private val continuation: CancellableContinuation<Any?>) {
    fun resumeWith(result: Any?) {
        if (result is Failure) {
            continuation.resumeWith(Result.failure(result.exception))
        } else {
            continuation.resumeWith(Result.success(result))
        }
    }

    fun cancel(cause: Throwable?) {
        continuation.cancel(cause)
    }
}
