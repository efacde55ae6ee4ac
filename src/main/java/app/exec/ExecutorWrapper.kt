package app.exec

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** An executor that hands its commands to the wrapped service. */
class ExecutorWrapper(val service: ExecutorService) : Executor {
    override fun execute(command: Runnable) {
        service.execute(command)
    }
}
