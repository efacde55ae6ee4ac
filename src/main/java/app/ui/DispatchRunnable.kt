/*
 * Runs one of 30 small tasks chosen by caseId (0 to 28, with every other value going to the last
 * branch), casting payload and extra to the types that task needs. A caller that passes the wrong
 * types gets a ClassCastException when run() executes, not at construction. Most branches forward
 * the pair to a static helper or instance method; a few carry their own logic for video sizing,
 * delayed posting, provide-once handoff, timer scheduling and change-only uploads.
 */
package app.ui

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.unity3d.services.store.core.api.Store
import java.io.Serializable
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable

class DispatchRunnable(
    val caseId: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                // Stretch the video to 16:9 so that it covers the container, overflowing one side
                val targetRatio = 1.7777778f
                val container = payload as android.widget.FrameLayout
                val videoView = extra as android.widget.VideoView

                val containerWidth = container.width
                val containerHeight = container.height

                val newWidth: Int
                val newHeight: Int

                // A container wider than 16:9 keeps its width and overflows in height, for example
                // 2400x1000 gives 2400x1350; a taller one keeps its height, for example 1080x1920
                // gives 3413x1920.
                if (containerWidth.toFloat() / containerHeight.toFloat() > targetRatio) {
                    newWidth = containerWidth
                    newHeight = (containerWidth.toFloat() / targetRatio).toInt()
                } else {
                    newHeight = containerHeight
                    newWidth = (containerHeight.toFloat() * targetRatio).toInt()
                }

                val layoutParams = videoView.layoutParams
                layoutParams.width = newWidth
                layoutParams.height = newHeight
                // Reassigning layoutParams makes the view request a new layout, so the new size
                // takes effect.
                videoView.layoutParams = layoutParams
            }
            1 -> {
                val code = payload as Int?
                val message = extra as String?
                Store.a(code, message)
            }
            2 -> {
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    F0.h_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Random extra delay on top of the fixed five seconds
                val jitter = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(F0.e_2(extra as Context?, 0), (jitter + 5000).toLong())
            }
            3 -> {
                val command = payload as Runnable
                val executor = extra as G0.s_2
                try {
                    command.run()
                } finally {
                    // a() runs after the command whether it returns or throws, and a thrown
                    // exception still propagates after it.
                    executor.a()
                }
            }
            4 -> {
                val view = payload as J8.b_2?
                val value = extra as Serializable?
                J8.b_2.a(view, value)
            }
            5 -> {
                val callback = payload as L.b_2
                val typeface = extra as Typeface?
                callback.h(typeface)
            }
            6 -> {
                val target = payload as L8.c_2?
                val value = extra as String?
                L8.c_2.c(target, value)
            }
            7 -> {
                val view = payload as View
                val matcher = extra as U3.e_2
                // The body runs only when l4.a_2.b returns false for the class, and any Throwable
                // inside goes to l4.a_2.a with the same class instead of propagating; the same
                // guard recurs in cases 11, 12, 13 and 17.
                if (!l4.a_2.b(U3.e_2::class.java)) {
                    try {
                        if (view is android.widget.EditText) {
                            matcher.b(view)
                        }
                    } catch (th: Throwable) {
                        l4.a_2.a(U3.e_2::class.java, th)
                    }
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val processedEvents = extra as List<Any?>
                val code = payload as Int?
                if (code !in V3.l.a && code in V3.l.b) {
                    // Counting from e = 0, five qualifying calls prepend their events at index 0
                    // and raise e to 5; the sixth clears the list and resets e, so the cycle
                    // repeats.
                    if (V3.l.e >= 5) {
                        V3.l.b().clear()
                        V3.l.e = 0
                    } else {
                        V3.l.b().addAll(0, processedEvents)
                        V3.l.e++
                    }
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val provider = payload as V5.p_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val delegate = extra as v6.b_2<Any?>
                // The sentinel check makes a second call throw, because b no longer holds V5.p_2.d
                // after the first one.
                if (provider.b !== V5.p_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The swap happens under the provider's lock, so two racing calls cannot both take
                // the pending handler; handler.c then runs after the lock is released.
                val handler = synchronized(provider) {
                    val current = provider.a
                    provider.a = null
                    provider.b = delegate
                    current
                }
                handler.c(delegate)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val collection = payload as V5.n_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = extra as v6.b_2<Any?>
                synchronized(collection) {
                    // While b is null the provider itself is queued in a; once b exists, the
                    // provider's value is fetched at once and added to b.
                    if (collection.b == null) {
                        collection.a.add(provider)
                    } else {
                        collection.b.add(provider.get())
                    }
                }
            }
            11 -> {
                val eventName = payload as String
                val params = extra as Bundle
                if (!l4.a_2.b(W3.c_2::class.java)) {
                    try {
                        val logger = com.facebook.appevents.k(com.facebook.v_2.a(), null)
                        logger.d(params, eventName)
                    } catch (th: Throwable) {
                        l4.a_2.a(W3.c_2::class.java, th)
                    }
                }
            }
            12 -> {
                val indexer = payload as W3.l
                val indexingTask = extra as TimerTask
                if (!l4.a_2.b(W3.l::class.java)) {
                    try {
                        try {
                            // Any earlier timer is cancelled first, so only one indexing timer
                            // runs; clearing d means the next tree in case 13 is sent even if
                            // unchanged.
                            indexer.c?.cancel()
                            indexer.d = null
                            val timer = Timer()
                            // The task starts immediately and then repeats every 1000 ms until the
                            // timer stored in c is cancelled.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            indexer.c = timer
                        } catch (th: Exception) {
                            Log.e(W3.l.e, "Error scheduling indexing job", th)
                        }
                    } catch (th: Throwable) {
                        l4.a_2.a(W3.l::class.java, th)
                    }
                }
            }
            13 -> {
                val tree = payload as String
                val indexer = extra as W3.l
                if (!l4.a_2.b(W3.l::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        val currentChecksum = com.facebook.internal.G_2.w("MD5", bytes)
                        val token = a.a_2.m()
                        // Only send the tree when it changed since the last upload
                        if (currentChecksum == null || currentChecksum != indexer.d) {
                            indexer.b(g2.a_2.h(tree, token, com.facebook.v_2.b()), currentChecksum)
                        }
                    } catch (th: Throwable) {
                        l4.a_2.a(W3.l::class.java, th)
                    }
                }
            }
            14 -> {
                val task = payload as W5.a_2
                // The priority and the optional StrictMode policy apply to the current thread and
                // remain in force after realTask returns.
                android.os.Process.setThreadPriority(task.c)
                task.d?.let { policy ->
                    StrictMode.setThreadPolicy(policy)
                }
                val realTask = extra as Runnable
                realTask.run()
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val callable = payload as Callable<Any?>
                val future = extra as b2.c_2
                // A result goes to h and an Exception to i; an Error is not caught and escapes
                // run().
                try {
                    val result = callable.call()
                    @Suppress("UNCHECKED_CAST")
                    (future.c as W5.i_2<Any?>).h(result)
                } catch (th: Exception) {
                    @Suppress("UNCHECKED_CAST")
                    (future.c as W5.i_2<Any?>).i(th)
                }
            }
            16 -> {
                val wrapper = payload as Y0.p_2
                val future = extra as N5.c_2<*>
                if (wrapper.s.b is i1.a_2) {
                    // The true argument allows the running task to be interrupted.
                    future.cancel(true)
                }
            }
            17 -> {
                val billingClient = payload as Z3.g_2
                val queryPurchaseHistoryRunnable = extra as Runnable
                if (!l4.a_2.b(Z3.g_2::class.java)) {
                    try {
                        // A copy of r is passed, so later changes to r do not affect the call.
                        billingClient.d(ArrayList(billingClient.r), queryPurchaseHistoryRunnable)
                    } catch (th: Throwable) {
                        l4.a_2.a(Z3.g_2::class.java, th)
                    }
                }
            }
            18 -> {
                val queue = payload as androidx.lifecycle.f_2
                val runnable = extra as Runnable
                // offer returns false when the queue has no room; the runnable is then rejected
                // with an exception and a() is not reached.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            19 -> {
                val finishCallback = payload as JobInfoSchedulerService
                val jobParameters = extra as JobParameters?
                finishCallback.jobFinished(jobParameters, false)
            }
            20 -> {
                val target = payload as b6.l
                val key = extra as String?
                target.c(key, false)
            }
            21 -> {
                // Cases 21 to 28 and the final branch each pass the two values unchanged to a
                // static helper of an AppLovin SDK class.
                val view = payload as com.applovin.impl.adview.a_2?
                val appLovinAd = extra as AppLovinAd?
                com.applovin.impl.adview.a_2.o(view, appLovinAd)
            }
            22 -> {
                val view = payload as com.applovin.impl.adview.a_2?
                val motionEvent = extra as MotionEvent?
                com.applovin.impl.adview.a_2.a(view, motionEvent)
            }
            23 -> {
                val view = payload as com.applovin.impl.adview.a_2?
                val webView = extra as WebView?
                com.applovin.impl.adview.a_2.u(view, webView)
            }
            24 -> {
                val service = payload as AppLovinAdServiceImpl?
                val receiver = extra as p9_2?
                AppLovinAdServiceImpl.c(service, receiver)
            }
            25 -> {
                val nativeCrashReporter = payload as NativeCrashReporter?
                val report = extra as com.applovin.impl.sdk.e_2.b_2?
                NativeCrashReporter.a(nativeCrashReporter, report)
            }
            26 -> {
                val tracker = payload as com.applovin.impl.sdk.i_2?
                val activity = extra as Activity?
                com.applovin.impl.sdk.i_2.d(tracker, activity)
            }
            27 -> {
                val tracker = payload as com.applovin.impl.sdk.i_2?
                val zoneId = extra as String?
                com.applovin.impl.sdk.i_2.a(tracker, zoneId)
            }
            28 -> {
                val sdk = payload as com.applovin.impl.sdk.j_2?
                val configuration = extra as AppLovinSdkInitializationConfiguration?
                com.applovin.impl.sdk.j_2.k(sdk, configuration)
            }
            else -> {
                val collector = payload as com.applovin.impl.sdk.k?
                val listener = extra as AppLovinBidTokenCollectionListener?
                com.applovin.impl.sdk.k.a(collector, listener)
            }
        }
    }
}
