/*
 * Checks that CallbackLambda built with 0 completes the delegate's future with the supplied value
 * when invoked with null, and cancels it when invoked with a CancellationException.
 */
package app.navigation

import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import y.h_2

class CallbackLambdaTest {
    /**
     * Each call gives a fresh completer with b and a already set, so the null checks after invoke
     * show that the lambda emptied them; the asserts read the delegate's future.
     */
    private fun completer(): Pair<h_2, h_2.Delegate> {
        val delegate = h_2.Delegate()
        return h_2().apply { b = h_2.Sink(delegate); a = "tag" } to delegate
    }

    @Test
    fun completionSetsTheValueCancellationCancelsAndEitherClearsTheCompleter() {
        val (state, delegate) = completer()
        CallbackLambda(0, state, o9.I_2 { 42 }).invoke(null)
        assertEquals(42, delegate.future.get())
        assertTrue(state.d)
        assertNull(state.b)

        val (cancelled, cancelledFuture) = completer()
        // The value supplier is null here, because the cancellation path is expected to succeed
        // without reading it.
        CallbackLambda(0, cancelled, null).invoke(CancellationException())
        assertTrue(cancelledFuture.future.isCancelled)
        assertNull(cancelled.a)
    }
}
