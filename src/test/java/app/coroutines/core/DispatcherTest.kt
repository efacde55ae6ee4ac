/*
 * Runs one block three ways and waits up to 5 s for all three runs: through t and through u on
 * DefaultDispatcher.instance, and through the executor that e_2.d.w() returns. It then checks that
 * every run happened on a thread whose name starts with "DefaultDispatcher-worker-".
 */
package app.coroutines.core

import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class DispatcherTest {
    @Test
    fun dispatchersRunTheirBlocksOnTheSchedulerThreads() {
        val latch = CountDownLatch(3)
        // A synchronized list, because the block can run on several threads at the same time.
        val names = java.util.Collections.synchronizedList(ArrayList<String>())
        val block = Runnable { names.add(Thread.currentThread().name); latch.countDown() }
        DefaultDispatcher.instance.t(null, block)
        DefaultDispatcher.instance.u(null, block)
        e_2.d.w().execute(block)
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertTrue(names.all { it.startsWith("DefaultDispatcher-worker-") })
    }
}
