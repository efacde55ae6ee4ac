package app.branevel

import kotlinx.coroutines.sync.Mutex

internal class CancellationHandler(
    val owner: Mutex,
    val waiter: MutexWaiter,
    val kind: Int
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {

        when (kind) {

            0 -> {
                // Kind 0 unlocks directly; every other kind goes through the else branch.
                owner.unlock(waiter.owner)
            }

            else -> {
                // The mutex keeps its owner record private, so only the release remains.
                owner.unlock(waiter.owner)
            }
        }
    }
}
