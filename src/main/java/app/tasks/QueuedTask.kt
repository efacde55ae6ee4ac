package app.tasks

import java.util.concurrent.Executor

/** A task of a serial queue, started on the queue's executor. */
abstract class QueuedTask : Runnable {
    fun executeOnExecutor(executor: Executor) {
        executor.execute(this)
    }
}
