/*
 * One Runnable runs many unrelated jobs, chosen by the integer type, and casts target to whatever
 * class that job needs. Several jobs re-post this same instance to keep themselves going: types 0
 * and 1 repeat every second, 10 runs each animation frame, 6 re-submits itself to an executor
 * after a task throws, and the default branch sets up the next heartbeat. Because of this, one
 * TaskRunner keeps its type across repeats. Types 2, 7, 9 and 16 share one enqueue-and-start
 * pattern on a TaskQueue. Type 24 creates fresh runners of type 21 for web views, and type 4 reads
 * the database through queryInvalidatedTables.
 */
package app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.hardware.camera2.CameraAccessException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import com.adcolony.sdk.AdColonyAdViewActivity
import com.adcolony.sdk.AdColonyInterstitialActivity
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.appevents.i_2
import com.facebook.appevents.m_2
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.CallPlayActivity
import com.calmezo.prankvideocall.fakechat.fakevideoprankaudiocall.ui.activity.VideoplayActivity
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import ad.view.bridge.AdContainerInfo
import ad.view.bridge.AdController
import ad.view.bridge.AdSessionData
import ad.view.bridge.AdUtils
import ad.view.bridge.AdParams
import ad.view.bridge.AdMessage
import ad.view.bridge.AdView2
import ad.view.bridge.AdWebView
import ad.view.bridge.AdInterstitialView
import ad.view.bridge.AdWebViewClient
import ad.view.bridge.AdOptionsHolder
import ad.view.bridge.AdRequestFactory
import ad.view.bridge.AdRequestTarget
import ad.view.bridge.AdViewMessage
import ad.view.bridge.CommandListener
import ad.view.bridge.DispatchTask
import ad.view.bridge.HeartbeatTimeout
import ad.view.bridge.EventStore
import ad.view.bridge.LogSettings
import app.ads.support.ClientHandler
import logging.AdLogger
import app.onboarding.PackedState
import app.request.QueryHolder
import app.dispatch.ConfigSyncer
import app.db.InvalidationTracker
import app.visit.ViewVisitor
import app.visit.task.VisitTask
import app.sync.SyncHolder
import app.sync.task.SyncTask
import app.prefs.PrefsTaskHolder
import app.prefs.task.SettingsTask
import app.cache.CacheHolder
import app.cache.task.CacheTask
import app.queue.TaskQueue
import app.fetch.FetchContinuation
import app.concurrent.ResultContinuation
import app.tasks.Dispatcher
import app.tasks.QueuedTask
import app.tasks.logging.TaskLogger
import app.scroll.EdgeScroller
import app.intro.IntroPagerAdapter
import app.drag.AdapterHelper
import org.json.JSONException
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * type decides both the job and how target is cast. A target of the wrong class for its type fails
 * with ClassCastException at the cast.
 */
class TaskRunner(
    val target: Any,
    val type: Int
) : Runnable {
    override fun run() {
        // Types 0 to 28 each have their own branch. Any other value, negatives included, falls to
        // the heartbeat branch at the end.
        when (type) {
            0 -> {
                val callPlayActivity = target as CallPlayActivity
                if (callPlayActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    try {
                        val cameraId = callPlayActivity.cameraManager.cameraIdList[0]
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        Log.e(
                            "ContentValues",
                            "Torch mode is not supported for this camera or camera ID is invalid."
                        )
                    } catch (e: Exception) {
                        Log.e("ContentValues", "Unexpected error while toggling flashlight: ${e.message}")
                    }
                }

                // The re-post sits outside the try, so the runner reschedules itself every 1000 ms
                // even after a camera error. It keeps repeating until its callbacks are removed
                // from mainHandler.
                callPlayActivity.mainHandler.postDelayed(
                    this,
                    1000
                )
            }

            1 -> {
                val videoplayActivity = target as VideoplayActivity
                if (videoplayActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    try {
                        val cameraId = videoplayActivity.cameraManager.cameraIdList[0]
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    } catch (e: IllegalArgumentException) {
                        Log.e(
                            "ContentValues",
                            "Torch mode is not supported for this camera or camera ID is invalid."
                        )
                    } catch (e: Exception) {
                        Log.e("ContentValues", "Unexpected error while toggling flashlight: ${e.message}")
                    }
                }

                // Same one-second loop as type 0, driven by uiHandler on the video activity.
                videoplayActivity.uiHandler.postDelayed(
                    this,
                    1000
                )
            }

            2 -> {
                val c = target as ViewVisitor
                val binding = c.binding
                // The task is linked to its queue before it is added to the pending deque. The
                // queue is started only if no task is active; otherwise the new task waits its
                // turn.
                val task = VisitTask(binding)
                val queue = binding.taskQueue as TaskQueue
                task.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(task)
                // Start the queue only when nothing is running yet
                if (queue.active == null) {
                    queue.scheduleNext()
                }
            }
            3 -> {
                val c = target as ConfigSyncer
                if (c.isReady()) {
                    // While the current config has not yet expired, a plain sync is enough. Once
                    // the expiry has passed, both config tasks are fetched again.
                    if (Date(c.clock.currentTimeMillis()).before(c.configState.current().expiry)) {
                        c.sync()
                    } else {
                        val primaryTask = c.configTasks.primaryTask()
                        val secondaryTask = c.configTasks.secondaryTask()
                        // whenAllComplete succeeds even when either input task fails.
                        // FetchContinuation therefore always runs on c.executor and receives both
                        // tasks to inspect.
                        val resultantTask = Tasks.whenAllComplete(
                            primaryTask,
                            secondaryTask
                        ).continueWithTask(
                            c.executor,
                            FetchContinuation(c, primaryTask, secondaryTask, 1)
                        )
                        // ResultContinuation waits on the chained task whatever its outcome, and
                        // gets the task itself to read the result from.
                        Tasks.whenAllComplete(resultantTask).continueWith(
                            c.executor,
                            ResultContinuation(3, c, resultantTask)
                        )
                    }
                }
            }
            4 -> {
                val invalidationTracker = target as InvalidationTracker

                // The read lock covers the check, the transaction and the query. It is released in
                // finally, even when an exception escapes.
                val l = invalidationTracker.database.readWriteLock.readLock()
                l.lock()
                var intrs = setOf<Int>()
                var processed = false

                try {
                    if (invalidationTracker.ensureInitialized()) {
                        // compareAndSet consumes the refresh request. Only a run that finds true
                        // goes on; concurrent runs find false, leave processed false and return
                        // without notifying anyone.
                        if (invalidationTracker.pendingRefresh.compareAndSet(
                                true,
                                false
                            )
                        ) {
                            // If the writable database is already inside a transaction, the
                            // refresh is skipped. Note that the flag has already been reset to
                            // false at this point.
                            if (!invalidationTracker.database.openHelper().writableDatabase.inTransaction()) {
                                val db =
                                    invalidationTracker.database.openHelper().writableDatabase

                                // The query and the cleanup run in their own transaction. It
                                // commits only if queryInvalidatedTables returns normally; an
                                // exception reaches endTransaction without
                                // setTransactionSuccessful, so the transaction is rolled back.
                                db.beginTransaction()
                                try {
                                    intrs = queryInvalidatedTables()
                                    db.setTransactionSuccessful()
                                } finally {
                                    db.endTransaction()
                                }
                                processed = true
                            }
                        }
                    }
                } catch (ex: SQLiteException) {
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        ex
                    )
                    // After an error the set is empty. The early return on an empty set below
                    // therefore skips notification, even though processed is true.
                    intrs = setOf<Int>()
                    processed = true
                } catch (ex: IllegalStateException) {
                    // may happen if db is closed. just log.
                    Log.e(
                        "ROOM",
                        "Cannot run invalidation tracker. Is the db closed?",
                        ex
                    )
                    intrs = setOf<Int>()
                    processed = true
                } finally {
                    l.unlock()
                }

                if (!processed) {
                    return
                }

                // When nothing was invalidated, observers are not called at all.
                if (intrs.isEmpty()) {
                    return
                }

                val c = target as InvalidationTracker
                // Every observer gets the same set. The loop runs under the observerMap lock, so a
                // thread adding or removing an observer waits until notification ends.
                synchronized(c.observerMap) {
                    for ((_, wrapper) in c.observerMap) {
                        wrapper.onTablesInvalidated(intrs)
                    }
                }
            }
            5 -> {
                val text = target as TextInputLayout
                val iconView = text.findViewById<android.view.View>(com.google.android.material.R.id.text_input_end_icon)
                // performClick fires the end icon's normal click handling.
                // jumpDrawablesToCurrentState then shows the icon's final drawable state without a
                // transition animation.
                iconView.performClick()
                iconView.jumpDrawablesToCurrentState()
            }
            6 -> {
                // Tasks are drained one after another until pollTask returns null.
                while (true) {
                    val dispatcher = target as Dispatcher
                    val task: QueuedTask?
                    synchronized(dispatcher) {
                        task = dispatcher.pollTask()
                    }
                    if (task == null) {
                        return
                    }

                    val queue = checkNotNull(task.queue)
                    // The FINE level is checked once per task. startNanos stays -1 when logging is
                    // off and is read only when logging is on.
                    val loggable = Dispatcher.logger.isLoggable(Level.FINE)
                    var startNanos = -1L

                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLogger.log(task, queue, "starting")
                    }

                    try {
                        Dispatcher.runTask(dispatcher, task)
                    } catch (e: Throwable) {
                        try {
                            // A crashing task hands the remaining work to another thread
                            (dispatcher.backend.executor as ThreadPoolExecutor).execute(this)
                            // After the hand-off the exception is rethrown, which ends this
                            // thread's loop. The finally block still logs the failure time; for
                            // example, a 3,000,000 ns gap is passed to formatTime.
                            throw e
                        } finally {
                            if (loggable) {
                                TaskLogger.log(
                                    task,
                                    queue,
                                    "failed a run in " + TaskLogger.formatTime(System.nanoTime() - startNanos)
                                )
                            }
                        }
                    }
                    if (loggable) {
                        TaskLogger.log(
                            task,
                            queue,
                            "finished run in " + TaskLogger.formatTime(System.nanoTime() - startNanos)
                        )
                    }
                }
            }
            7 -> {
                val c = target as SyncHolder
                val owner = c.owner
                val task = SyncTask(owner)
                // Same enqueue-and-start pattern as type 2, with the owner's editor used as the
                // queue.
                val queue = owner.editor as TaskQueue
                task.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(task)
                if (queue.active == null) {
                    queue.scheduleNext()
                }
            }
            8 -> {
                val c = target as IntroPagerAdapter
                // The pending flag is cleared before refresh() runs, not after it.
                c.updatePending = false
                c.refresh()
            }
            9 -> {
                val c = target as PrefsTaskHolder
                val owner = c.owner
                val task = SettingsTask(owner)
                val queue = owner.taskQueue as TaskQueue
                task.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(task)
                if (queue.active == null) {
                    queue.scheduleNext()
                }
            }
            10 -> {
                val c = target as EdgeScroller
                if (c.animating) {
                    // needsAnimationStart is true only on the first frame after a start. That
                    // frame resets the scroller's timing before the first delta is computed.
                    val newEdge = c.needsAnimationStart
                    val scroller = c.scroller
                    if (newEdge) {
                        c.needsAnimationStart = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        // A stopTime of -1 means no stop has been requested. deltaTime starts at
                        // the start time, so the first frame's elapsed time is measured from here.
                        scroller.stopTime = -1L
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    // Frames continue while no stop is set, or until the ramp-down after a stop
                    // has finished. For example, with stopTime 1000 and rampDownDuration 500,
                    // frames run until time 1500.
                    if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
                        if (c.shouldAnimate()) {
                            // One ACTION_CANCEL is sent to the target view when scrolling begins,
                            // so its ongoing touch handling is dropped. The event is then
                            // recycled.
                            if (c.needsCancel) {
                                c.needsCancel = false
                                val now = SystemClock.uptimeMillis()
                                val e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                                c.targetView.onTouchEvent(e)
                                e.recycle()
                            }

                            // deltaTime of 0 means the start values were never set.
                            if (scroller.deltaTime == 0L) {
                                throw RuntimeException("Cannot compute scroll delta before calling start()")
                            }
                            val currentTime = AnimationUtils.currentAnimationTimeMillis()
                            val value = scroller.getValueAt(currentTime)
                            val elapsed = currentTime - scroller.deltaTime
                            scroller.deltaTime = currentTime
                            // The factor 4v − 4v² is 0 at v = 0 and at v = 1, and peaks at 1 when
                            // v = 0.5. For example, with elapsed 16 ms, v = 0.5 and velocity 2,
                            // the delta is 16 × 1 × 2 = 32 px. toInt() truncates fractions toward
                            // zero.
                            val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity).toInt()
                            c.listView.scrollListBy(delta)
                            // The runner re-posts itself for the next animation frame, and keeps
                            // doing so until one of the branches below clears animating.
                            c.targetView.postOnAnimation(this)
                        } else {
                            // shouldAnimate() returned false, so animating is cleared. The next
                            // run then does nothing and does not re-post.
                            c.animating = false
                        }
                    } else {
                        c.animating = false
                    }
                }
            }
            11 -> {
                val observable = target as androidx.lifecycle.F_2

                val dataToSet: Any?
                synchronized(observable.a) {
                    dataToSet = observable.f
                    observable.f = androidx.lifecycle.F_2.k_3
                }
                observable.j(dataToSet)
            }
            12 -> {
                val pager = target as ViewPager
                // The scroll state is set to idle before populate() runs.
                // Settles the pager on its current page (idle state, pages populated) through its public API
                pager.setCurrentItem(pager.currentItem, false)
            }
            13 -> {
                val helper = target as AdapterHelper
                helper.setState(0)
            }
            14 -> {
                val c = target as com.bumptech.glide.l
                c.d.i(c)
            }
            15 -> {
                val mediaView: MediaView = target as MediaView
                // The old views and component API are dropped first. A new media view API is then
                // created through a loader for the stored context, attached, and finally
                // initialized with the saved constructor parameters.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                var loader = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext())
                mediaView.mMediaViewApi = loader.createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            16 -> {
                val c = target as CacheHolder
                val owner = c.owner
                val task = CacheTask(owner)
                val queue = owner.taskQueue as TaskQueue
                task.queue = queue
                (queue.pending as ArrayDeque<Any?>).add(task)
                if (queue.active == null) {
                    queue.scheduleNext()
                }
            }
            17 -> {
                val m = i_2.e()
                m.sessionTimer.schedule(15000)
                val h = AdParams()
                m_2.h(h, "options", (target as AdOptionsHolder).options)
                AdMessage(1, "Options.set_options", h).send()
            }
            18 -> {
                var activity: Context? = i_2.a_5
                if (activity is AdColonyAdViewActivity) {
                    activity.e()
                }
                val c = i_2.e().adViewRegistry
                synchronized(c) {
                    (c.adViews as MutableMap<String, Any?>).remove((target as AdSessionData).id)
                }
                c.destroyContainer((target as AdSessionData).container)
                val h = AdParams()
                m_2.g(h, "id", (target as AdSessionData).id)
                AdMessage(1, "AdSession.on_ad_view_destroyed", h).send()
                val listener = (target as AdSessionData).listener
                if (listener != null) {
                    val controller = (listener as ClientHandler).target as AdController
                    // The count is decremented before the test. A count of 1 becomes 0 and
                    // triggers cleanup(); a count of 2 becomes 1 and leaves the controller alone.
                    if (--controller.viewCount == 0) {
                        controller.cleanup()
                    }
                }
            }
            19 -> {
                // The message goes to its listener only when the current context is not an
                // AdColonyInterstitialActivity. A null listener is skipped.
                if (i_2.a_5 !is AdColonyInterstitialActivity) {
                    val message = target as AdViewMessage
                    message.listener?.r(message)
                }
            }
            20 -> {
                (target as Function0<Unit>)()
            }
            21 -> {
                val webView = target as AdWebView
                // The web view is torn down: the chrome client is cleared, a fresh client is
                // installed, the cache is cleared including disk files (true), child views are
                // removed and about:blank is loaded to drop the current page.
                webView.setWebChromeClient(null)
                webView.setWebViewClient(AdWebViewClient(webView, 1))
                webView.clearCache(true)
                webView.removeAllViews()
                webView.loadUrl("about:blank")
            }
            22 -> {
                (target as AdView2).removeJavascriptInterface("NativeLayer")
            }
            23 -> {
                val c = target as AdRequestTarget
                // The request is always delivered first. A not-filled message is logged only when
                // i_2.i() returns false.
                c.deliver(AdRequestFactory.create(c.requestKey))
                if (i_2.i()) {
                    return
                } else {
                    AdLogger.log(
                        0,
                        0,
                        "RequestNotFilled called for AdView due to a missing context. ",
                        true
                    )
                }
            }
            24 -> {
                val ctx = target as AdContainerInfo

                var i = 0
                // commandKeys and commandListeners are paired by index, and the loop bound comes
                // from commandListeners.size.
                while (i < ctx.commandListeners.size) {
                    val action = ctx.commandKeys[i] as String
                    val listener = ctx.commandListeners[i] as CommandListener?
                    val manager = i_2.e().bridge()
                    synchronized(manager.listenerMap) {
                        (manager.listenerMap[action] as ArrayList<CommandListener?>?)?.remove(listener)
                    }

                    i++
                }
                // Both paired lists are cleared together after every listener has been
                // unregistered.
                ctx.commandKeys.clear()
                ctx.commandListeners.clear()

                ctx.removeAllViews()
                ctx.activeView = null
                ctx.activeListener = null

                val ad_values = ctx.webViews.values
                for (iad_view in ad_values) {
                    // Web views that are AdInterstitialView instances are left alone here. Type 25
                    // cleans those up.
                    if (iad_view !is AdInterstitialView) {
                        if (iad_view !is AdView2) {
                            // The cleanupScheduled flag ensures the type 21 teardown is posted at
                            // most once per view, even if this cleanup runs again.
                            if (!iad_view.cleanupScheduled) {
                                iad_view.cleanupScheduled = true
                                AdUtils.post(TaskRunner(iad_view, 21))
                            }
                        } else {
                            val adView = iad_view as AdView2
                            val c = i_2.e()
                            // An AdView2 gets its modules unregistered from the shared controller
                            // instead of a web view teardown.
                            c.webViewModules.remove(adView.moduleId)
                            c.bridge().removeModule(adView.adcModuleId)
                        }
                    }
                }

                // Each video view is destroyed and then marked destroyed before the map is
                // cleared.
                ctx.videoViews.values.forEach {
                    it.destroy()
                    it.destroyed = true
                }
                ctx.videoViews.clear()
                ctx.textViews.clear()
                ctx.webViews.clear()
                ctx.imageViews.clear()
                ctx.buttonViews.clear()
                ctx.editTextViews.clear()
                ctx.colorViews.clear()

                // destroyed is set only after all views have been released and every map has been
                // cleared.
                ctx.destroyed = true
            }

            25 -> {
                AdInterstitialView.cleanUp(target as AdInterstitialView)
            }

            26 -> {
                val holder = target as PackedState
                holder.notifyNetworkChange()
            }

            27 -> {
                val handler = target as LogSettings

                synchronized(handler) {
                    try {
                        // Pending entries are sent together with state in one serialized payload,
                        // then cleared only after send() returns.
                        if (handler.pending.size > 0) {
                            val data = handler.serialize(handler.state, handler.pending)
                            handler.writer.send(data)
                            handler.pending.clear()
                        }
                    } catch (e: IOException) {
                        // On an I/O or JSON failure the pending entries are dropped instead of
                        // kept, so they are never sent again.
                        handler.pending.clear()
                    } catch (e: JSONException) {
                        handler.pending.clear()
                    }
                }
            }

            28 -> {
                val message = target as String
                val params = AdParams()
                // The target string is sent as a CustomMessage with type "open_hook".
                m_2.g(params, "type", "open_hook")
                m_2.g(params, "message", message)
                AdMessage(
                    0,
                    "CustomMessage.controller_send",
                    params
                ).send()
            }
            else -> {
                // The heartbeat is sent first; the next one is scheduled only when i_2.l() is
                // true; this sender is kept in heartbeatTask and the check in timeoutTask.
                AdMessage("AdColony.heartbeat", 1).send()
                // This branch handles every type value not listed above, and target must then be
                // an EventStore.
                val eventStore = target as EventStore

                if (i_2.l()) {
                    // The delay before the timeout check comes from the heartbeat configuration,
                    // through b.delay().
                    val b = HeartbeatTimeout(i_2.e().heartbeatConfig)
                    val task = DispatchTask(16, eventStore, b)
                    // the sender is re-posted by the check (DispatchTask 16) once answered
                    eventStore.heartbeatTask = this
                    eventStore.timeoutTask = task
                    AdUtils.postDelayed(task, b.delay())
                }
            }
        }
    }

    fun queryInvalidatedTables(): Set<Int> {
        val tracker = target as InvalidationTracker

        // buildSet drops duplicate ids. The use block closes the cursor even if reading fails.
        // Column 0 of each row flagged invalidated = 1 is read as a table id.
        val invalidatedIds = buildSet {
            val cursor: Cursor = tracker.database.query(
                QueryHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 0),
                null
            )
            cursor.use { cursor ->
                while (cursor.moveToNext()) {
                    val tableId = cursor.getInt(0)
                    add(tableId)
                }
            }
        }
        // The cleanup statement runs only when at least one id was found. It must be set by then,
        // or IllegalStateException is thrown inside the caller's transaction, which rolls it back.
        if (!invalidatedIds.isEmpty()) {
            if (tracker.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            requireNotNull(tracker.cleanupStatement).executeUpdate()
        }
        // An empty set means no table was flagged and no update was executed.
        return invalidatedIds
    }
}
