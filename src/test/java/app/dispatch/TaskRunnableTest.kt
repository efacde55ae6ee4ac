/*
 * Checks TaskRunnable with a g_2 subclass whose handleIntent throws. The exception escapes run,
 * yet the TaskCompletionSource's task is still complete afterwards.
 */
package app.dispatch

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    @Test
    fun messageTaskCompletesItsSourceEvenWhenHandlingThrows() {
        val source = TaskCompletionSource<Any?>()
        val service = object : com.google.firebase.messaging.g_2() {
            override fun handleIntent(intent: Intent) = throw IllegalStateException("bad message")
        }
        assertThrows(IllegalStateException::class.java) { TaskRunnable(service, Intent("x"), source, 6).run() }
        assertTrue(source.task.isComplete)
    }
}
