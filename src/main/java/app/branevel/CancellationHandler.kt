package app.branevel

import kotlinx.coroutines.sync.MutexImpl

internal class CancellationHandler(
    val owner: MutexImpl,
    val waiter: MutexImpl.CancellableContinuationWithOwner,
    val kind: Int
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {

        when (kind) {

            0 -> {
                // Kind 0 unlocks without touching MutexImpl.h; every other kind goes through the
                // else branch.
                owner.unlock(waiter.owner)
            }

            else -> {
                // Record the waiter's owner on the mutex before releasing it
                MutexImpl.h.set(owner, waiter.owner)

                owner.unlock(waiter.owner)
            }
        }
    }
}
