package app.dispatch

import android.os.Handler
import app.onboarding.PackedState
import java.util.concurrent.Executor

/** Runs each command on the main-thread handler its PackedState (kind 1) keeps in store. */
class PostingExecutor(private val owner: PackedState, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        (owner.store as Handler).post(command)
    }
}
