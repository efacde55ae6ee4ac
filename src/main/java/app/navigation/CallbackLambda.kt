/*
 * Runs one of six callback bodies chosen by typeIndex. Each body casts p1, capturedState and
 * capturedAux to the types it expects on every call, so a mismatch throws ClassCastException.
 * Branch 0 passes an outcome to state.b.c and clears the state's references when that call returns
 * true. Branches 1 and 3 do a locked refresh and a callback removal, and branch 2 acts on an
 * activity result. Branch 4 resets animation fields and may set a pop target on the navigation
 * options. Only the else branch returns something other than Unit: an entry or null.
 */
package app.navigation

import J9.g_2
import androidx.fragment.app.H_2
import com.facebook.login.u_2
import com.facebook.v_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import ad.view.bridge.CacheContent
import l9.i_2
import o9.I_2
import p9.d_2
import u0.A_2
import u0.C_2
import u0.E_2
import u0.J_2
import u0.U_2
import u0.j_2
import y.h_2

/**
 * Several single-argument callbacks merged into one class; [typeIndex] selects the body.
 */
class CallbackLambda(
    val typeIndex: Int,
    val capturedState: Any?,
    val capturedAux: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (typeIndex) {
            0 -> {
                // Completes the future with the failure, the cancellation or the result
                val t = p1 as Throwable?
                val state = capturedState as h_2
                // A null throwable selects the success path, and only that path reads capturedAux.
                // A CancellationException goes to cancel(true) instead of i(t).
                if (t != null) {
                    if (t is CancellationException) {
                        // d is set to true before the delivery call, so it stays true even when b
                        // is null or the call returns false.
                        state.d = true
                        val sink = state.b
                        if (sink != null && sink.c.cancel(true)) {
                            // a, b and c are cleared only when the call returns true; otherwise
                            // they keep their values. The other two paths follow the same rule.
                            state.a = null
                            state.b = null
                            state.c = null
                        }
                    } else {
                        state.d = true
                        val sink = state.b
                        if (sink != null && sink.c.i(t)) {
                            state.a = null
                            state.b = null
                            state.c = null
                        }
                    }
                } else {
                    val result = (capturedAux as I_2).b()
                    state.d = true
                    val sink = state.b
                    if (sink != null && sink.c.h(result)) {
                        state.a = null
                        state.b = null
                        state.c = null
                    }
                }
                Unit
            }
            1 -> {
                val cache = capturedState as g_2
                val content = capturedAux as CacheContent
                // refresh() runs while holding the lock on this cache instance, so it cannot overlap
                // other code synchronised on the same object.
                synchronized(cache) {
                    content.refresh()
                }
                Unit
            }
            2 -> {
                // Forwards an OK result, otherwise finishes the activity
                val result = p1 as androidx.activity.result.ActivityResult
                val responseCode = result.resultCode
                if (responseCode == -1) {
                    val callManager = (capturedState as u_2).d()
                    com.facebook.internal.g_2.k()
                    callManager.l(v_2.i, responseCode, result.data)
                } else {
                    (capturedAux as H_2).finish()
                }
                Unit
            }
            3 -> {
                val queue = capturedState as d_2
                val runnable = capturedAux as Runnable
                queue.c.removeCallbacks(runnable)
                Unit
            }
            4 -> {
                val navOptions = p1 as J_2
                // These four fields are reset on every call, whatever the graph type, before the
                // hierarchy check runs.
                val anim = navOptions.a
                anim.g = 0
                anim.h = 0
                anim.i = -1
                anim.j = -1
                val graph = capturedState as A_2
                if (graph is C_2) {
                    // Pops up to the start destination unless the current destination is in the hierarchy
                    val iterator = i_2.v(graph, u0.b_2.i).iterator()
                    // The loop stops at the first node equal to destId.h()?.c and then leaves d
                    // and e unchanged. If the iterator runs out first, d is set from destId.i()
                    // and e to true. For nodes A and B with a match at B, nothing is set; with no
                    // match at all, both are set.
                    while (true) {
                        val destId = capturedAux as E_2
                        if (!iterator.hasNext()) {
                            navOptions.d = Z3.l.o(destId.i()).j
                            navOptions.e = true
                            break
                        }
                        val node = iterator.next()
                        if (node == destId.h()?.c) {
                            break
                        }
                    }
                }
                Unit
            }
            else -> {
                val entry = p1 as j_2
                // When c is not an A_2, the entry maps to null and extras is never called.
                val graph = entry.c as? A_2
                if (graph != null) {
                    val args = entry.a()
                    val options = capturedAux as u0.I_2
                    val extras = capturedState as U_2
                    val result = extras.c(graph, args, options)
                    if (result != null) {
                        // A result identical to the graph returns the original entry unchanged. A
                        // different result builds a new entry from the controller's a, j() and o,
                        // with the arguments passed through result.b. A null result maps to null.
                        if (result == graph) {
                            return entry
                        }
                        val ext = extras.b()
                        val processed = result.b(entry.a())
                        val controller = ext.h
                        return c5.g_2.q(controller.a, result, processed, controller.j(), controller.o)
                    }
                    return null
                }
                null
            }
        }
    }
}
