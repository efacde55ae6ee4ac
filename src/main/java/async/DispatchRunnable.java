/*
 * Runs one of many unrelated short tasks, chosen by the integer kind given at construction, with
 * target and arg cast to the types that kind expects. The tasks deliver future results to
 * callbacks or continuations, drain a serial task queue, drive work scheduling and foreground
 * notifications, create and remove ad views and containers in answer to bridge messages, and stop
 * an activity by reflection. For kind 7 the instance is the worker of an AppInitCallback queue:
 * drainQueue claims the executor under the queue lock, runs each polled task outside that lock
 * with arg holding the current task, and toString reports that task or the executor's state. Kind
 * 16 runs target and then releases the permit held in arg. Any kind without its own case falls to
 * the default branch, which builds and starts a controller module.
 */
package async;

import startup.FirstDrawState;
import startup.ToStringHelper;

import sync.ReleasePermit;

import views.DrawListenerHolder;
import views.DelayedViewTask;

import lifecycle.ActivityRecreator;
import lifecycle.LifecycleHolder;

import executor.AppInitCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.work.Worker;

import com.facebook.appevents.g_2;
import com.facebook.appevents.i_2;
import com.facebook.appevents.m_2;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;

import common.ChainNode;
import common.JsBridge;
import common.WorkSpec;

import app.bridge.ForegroundWork;
import app.bridge.ForegroundNotifier;
import app.bridge.NotificationProcessor;
import app.bridge.ValueMapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import ad.view.bridge.MessageFactory;
import ad.view.bridge.BridgeCommandHandler;
import ad.view.bridge.AdView2;
import ad.view.bridge.AdContainerInfo;
import ad.view.bridge.ContainerCommand;
import ad.view.bridge.InfoCollector;
import ad.view.bridge.AdParams;
import ad.view.bridge.AdMessage;
import ad.view.bridge.AdWebView;
import ad.view.bridge.AdViewHolder;
import ad.view.bridge.AdUtils;
import ad.view.bridge.Callback2;
import ad.view.bridge.AdSessionHolder;
import ad.view.bridge.VideoAdView;
import ad.view.bridge.ControllerModule;
import ad.view.bridge.ModuleRegistry;
import ad.view.bridge.BannerAdHelper;
import ad.view.bridge.AdEvent;
import ad.view.bridge.VideoOverlayView;

import coroutines.ContinuationHolder;

import registry.AdViewRegistry;
import logging.AdLogger;
import reasons.CloseReason;

import result.ResultKt;

import cache.AdCache;

import work.WorkerWrapper;
import work.WorkStore;

import scheduling.WorkScheduler;

import tracking.WorkTracker;

import helpers.ViewClickHelper;

import callbacks.PendingCallback;

import fonts.TypefaceListener;
import functions.ResultConsumer;

import threads.ThreadChecker;

import app.navigation.StringFormat;

import futures.CancelledValue;
import futures.ResultFuture;

import signals.SignalCollector;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run and toString. It is fixed at construction, and any value without a
     * case of its own runs the default branch in run.
     */
    public final int kind;

    /**
     * The object a task acts on. Its type depends on kind, for example FutureCallback for kind 0
     * and AppInitCallback for kind 7. A wrong pairing fails with a ClassCastException at the first
     * cast in that branch.
     */
    public final Object target;

    /**
     * Not final because kind 7 reuses it as the slot for the queued Runnable that is running now.
     * drainQueue sets it before each task and clears it after, and toString reads it.
     */
    public Object arg;

    /**
     * Creates a Runnable with the given kind, argument and target.
     */
    public DispatchRunnable(int kind, Object arg, Object target) {
        // Here arg comes second and target third, while the four-argument constructor takes target
        // before arg. Callers must match the order to the branch's casts.
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Same fields as the three-argument constructor, but target is the second parameter and arg
     * the third.
     */
    public DispatchRunnable(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Creates the queue worker. arg starts null and is filled only while drainQueue runs a task.
     */
    public DispatchRunnable(AppInitCallback executor) {
        this.kind = 7;
        this.target = executor;
    }

    /**
     * The ReleasePermit is released in the finally block, so the release happens even if the
     * delegate throws. It is released while holding that task's lock.
     */
    private void runThenRelease() {
        try {
            // For kind 16, target must be a Runnable and arg a ReleasePermit.
            final Runnable delegate = (Runnable) target;
            delegate.run();
        } finally {
            // This cast runs in the finally block, so if arg is not a ReleasePermit, that
            // ClassCastException replaces any exception thrown by the delegate.
            final ReleasePermit self = (ReleasePermit) arg;
            synchronized (self.lock) {
                self.release();
            }
        }
    }

    /**
     * Consumes the tasks queue.
     */
    public void drainQueue() {
        // Claiming the executor (setting state 4 and counting the run) must happen once per drain.
        // Later passes of the loop only poll.
        boolean hasSetRunning = false;
        // Thread.interrupted clears the flag before each task, so one task's interrupt does not
        // reach the next. The flags are OR-ed here and restored once on exit.
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                // The queue object is the lock for state, workerRunCount and polling, so these
                // change together.
                synchronized (((AppInitCallback) target).queue) {
                    if (!hasSetRunning) {
                        final AppInitCallback executor = (AppInitCallback) target;
                        // state 4 marks a running worker, state 1 an idle queue
                        if (executor.state == 4) {
                            // Another worker already owns the queue, so this one leaves without
                            // touching the count or state.
                            return;
                        }
                        // Counts each time a worker claims the queue, not each task run.
                        executor.workerRunCount += 1L;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    // The polled task is kept in arg so toString can show it while it runs.
                    arg = (Runnable) ((AppInitCallback) target).queue.poll();
                    // Marking the queue idle under the same lock as the empty poll means the state
                    // and the emptiness are seen together.
                    if (arg == null) {
                        ((AppInitCallback) target).state = 1;
                        return;
                    }
                }
                // Runs after the synchronized block, so the interrupt check and the task never
                // hold the queue lock.
                interruptedDuringTask |= Thread.interrupted();
                // Always run while not holding the lock.
                try {
                    ((Runnable) arg).run();
                } catch (RuntimeException e) {
                    // Log it and keep going
                    AppInitCallback.logger.log(Level.SEVERE, "Exception while executing runnable " //$NON-NLS-1$
                            + (Runnable) arg, e);
                } finally {
                    // Cleared after each task, including one that threw, so toString falls back to
                    // the state text between tasks.
                    arg = null;
                }
            }
        } finally {
            // Restores the interrupt on every exit path, including when an Error from a task
            // escapes the loop.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @java.lang.Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 hands the outcome of arg's future to the callback in target.
                FutureCallback callback = (FutureCallback) target;
                Future future = (Future) arg;

                final Object value;

                try {
                    value =
                            JsBridge.getResult(future);
                } catch (ExecutionException e) {
                    // An ExecutionException is unwrapped to its cause, as FutureCallback's
                    // contract asks. A RuntimeException or Error below is passed unaltered.
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.onFailure(e);
                    return;
                }

                // Called outside the try, so an exception thrown by onSuccess propagates instead
                // of being reported to onFailure.
                callback.onSuccess(value);
                break;
            }
            case 11: {
                // Kind 11 resumes a continuation in arg with the value of the ListenableFuture in
                // target.
                ContinuationHolder cont = (ContinuationHolder) arg;

                try {
                    // get blocks until target completes. Every Throwable, InterruptedException
                    // included, goes to the catch.
                    cont.resumeWith(((ListenableFuture) this.target).get());
                } catch (Throwable t) {
                    final java.lang.Throwable cause = t.getCause();
                    // The cause is preferred when present. For example, an ExecutionException
                    // wrapping an IOException resumes with the IOException. An exception with no
                    // cause is used itself.
                    final java.lang.Throwable failure = (cause != null) ? cause : t;

                    // Tests the thrown exception t, not the unwrapped failure, so only a direct
                    // CancellationException cancels the continuation. Everything else resumes it
                    // with a failure result.
                    if (t instanceof java.util.concurrent.CancellationException) {
                        cont.cancel(failure);
                    } else {
                        cont.resumeWith(ResultKt.createFailure(failure));
                    }
                }

                break;
            }
            case 15: {
                // Holding the mapper's lock makes the mapping, the comparison and the update one
                // step, so lastValue always matches the last value sent to output.
                synchronized (((ValueMapper) target).lock) {
                    Object newValue = ((ValueMapper) target).mapper.apply(arg);
                    Object oldValue = ((ValueMapper) target).lastValue;
                    // An update happens only on change. If last is "a" and the new value is "a",
                    // nothing happens. If last is "a" and the new value is null, equals returns
                    // false, so lastValue becomes null and update(null) runs. If both are null,
                    // nothing happens.
                    if (oldValue == null && newValue != null) {
                        ((ValueMapper) target).lastValue = newValue;
                        ((ValueMapper) target).output.update(newValue);
                    } else if (oldValue != null && !oldValue.equals(newValue)) {
                        ((ValueMapper) target).lastValue = newValue;
                        ((ValueMapper) target).output.update(newValue);
                    }
                }
                break;
            }
            case 18: {
                // arg must be non-null, since isEmpty is called on it.
                String adInfo = (String) arg;
                SignalCollector collector = (SignalCollector) target;
                // A non-empty string is passed to the signal callback's onSuccess. An empty one
                // makes the pending callback fail.
                if (!adInfo.isEmpty()) {
                    String adToken = adInfo;
                    ((SignalCallbacks)
                            ((PendingCallback) collector.callbackHolder).callback).onSuccess(adToken);
                } else {
                    ((PendingCallback) collector.callbackHolder).fail();
                }
                break;
            }
            case 4: {
                try {
                    // Prefers the stop method that takes a reason when it was resolved, and
                    // otherwise uses the two-argument one. arg is the object invoked on and target
                    // the first argument.
                    Method handleStopMethod = ActivityRecreator.performStopWithReasonMethod;
                    if (handleStopMethod != null) {
                        handleStopMethod.invoke(arg, target,
                                false, "AppCompat recreation"); //$NON-NLS-1$
                    } else {
                        ActivityRecreator.performStopMethod.invoke(arg, target, false);
                    }
                } catch (RuntimeException e) {
                    // Only the plain "Unable to stop" failure is rethrown; others are ignored.
                    if (e.getClass() == RuntimeException.class
                            && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) { //$NON-NLS-1$
                        throw e;
                    }
                } catch (Throwable e) {
                    // Exceptions thrown inside the invoked method arrive wrapped in
                    // InvocationTargetException, which is not a RuntimeException, so they are
                    // logged here and not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e); //$NON-NLS-1$
                }
                break;
            }
            case 21: {
                final VideoAdView videoView = (VideoAdView) target;
                // Kind 21 builds the overlay with the Context in arg and attaches it to the video
                // view's container.
                videoView.overlay = new VideoOverlayView(videoView, (Context) arg);

                // A square of 4 density-scaled pixels, truncated by the int cast. Density 2.0
                // gives 8 by 8, and density 1.5 gives 6 by 6.
                FrameLayout.LayoutParams frame_params = new FrameLayout.LayoutParams((int) (4 * videoView.density), (int) (4 * videoView.density));

                // position the view at the bottom left corner of the container
                frame_params.setMargins(0, videoView.container.height
                        - (int) (4 * videoView.density), 0, 0);

                // With no gravity, the margins alone decide where the overlay sits.
                frame_params.gravity = android.view.Gravity.NO_GRAVITY;

                videoView.container.addView(
                        videoView.overlay,
                        frame_params);
                break;
            }
            case 17: {
                // Does nothing if the outer future was already cancelled.
                if (!(((ForegroundWork) target).future.value instanceof CancelledValue)) {
                    try {
                        final ResultFuture foregroundFuture =
                                (ResultFuture) arg;

                        // Blocks until the ForegroundInfo future completes. Any failure, including
                        // the null check below, ends in the catch and fails the outer future.
                        androidx.work.j_2 foregroundInfo =
                                (androidx.work.j_2) foregroundFuture.get();
                        if (foregroundInfo == null) {
                            throw new IllegalStateException("Worker was marked important (" //$NON-NLS-1$
                                    + ((ForegroundWork) target).workSpec.workerClassName
                                    + ") but did not provide ForegroundInfo"); //$NON-NLS-1$
                        }
                        androidx.work.s_2.d().a(ForegroundWork.TAG, "Updating notification for " //$NON-NLS-1$
                                + ((ForegroundWork) target).workSpec.workerClassName);
                        final ForegroundWork task = (ForegroundWork) target;
                        ResultFuture setForegroundFuture =
                                task.future;

                        NotificationProcessor processor =
                                (NotificationProcessor) task.foregroundUpdater;
                        Context context = task.context;
                        UUID id = task.worker.getId();
                        // A fresh future is handed to the notifier and then passed to setFuture on
                        // the task's future. The notifier runs on the processor's task executor,
                        // not on this thread.
                        ResultFuture result = new ResultFuture();
                        processor.taskExecutor.execute(new ForegroundNotifier(processor, result, id, foregroundInfo, context));
                        setForegroundFuture.setFuture(result);
                    } catch (Throwable throwable) {
                        ((ForegroundWork) target).future.setException(throwable);
                    }
                }
                break;
            }
            case 1: {
                // Kind 1 records that the first draw happened and then detaches the draw listener
                // held in arg.
                final FirstDrawState menuTask = FirstDrawState.getInstance();
                ThreadChecker.check();
                menuTask.drawDone.set(true);

                ((DrawListenerHolder) target).tracker.drawn = true;

                final View view = ((DrawListenerHolder) target).view;
                final ViewTreeObserver.OnDrawListener onDrawListener =
                        (ViewTreeObserver.OnDrawListener) arg;
                // Removes the exact listener instance in arg, so the caller must pass the same
                // object that was registered.
                view.getViewTreeObserver().removeOnDrawListener(onDrawListener);

                ((DrawListenerHolder) target).tracker.callbacks.clear();

                break;
            }
            case 22: {
                AdWebView wmod;
                AdWebView parent;
                final AdContainerInfo container = ((BridgeCommandHandler) target).container;

                AdMessage message = (AdMessage)arg;

                // id keys the new view in the container's maps, and kind 23 looks the view up
                // again by the same key.
                int id = message.params.getInt("id");
                boolean is_module = message.params.getBoolean("is_module");
                AdSessionHolder session = i_2.e();

                // A module request reuses the existing WebView found by module_id and rebinds it.
                // Otherwise a new WebView is created.
                if (is_module)
                {
                    parent = session.webViewModules.get(message.params.getInt("module_id"));

                    // An unknown module id is logged and reported as a null result. No reply is
                    // sent, and the maps are left unchanged.
                    if (parent == null)
                    {
                        AdLogger.log(0, 0, "Module WebView created with invalid id", false);
                        container.onWebViewResult(null, CloseReason.OTHER);
                        return;
                    }

                    parent.bind(message, id, container);
                    parent.start();
                    wmod = parent;
                }
                else
                {
                    try
                    {
                        // A RuntimeException while creating the WebView disables the SDK and
                        // reports a null result without sending a reply.
                        wmod = AdWebView.create(container.appContext, message, id, container);
                    }
                    catch (RuntimeException e)
                    {
                        String disable_message = e.toString() + ": during WebView initialization.";
                        disable_message = disable_message + " Disabling AdColony.";
                        i_2.e().getLog().log(0, 0, disable_message, false);

                        MessageFactory.disableSdk();
                        container.onWebViewResult(null, CloseReason.OTHER);
                        return;
                    }
                }

                // The view is stored in both webViews and views under the same id, and kind 23
                // removes it from both.
                container.webViews.put(id, wmod);
                container.views.put(id, wmod);

                AdParams params = new AdParams();
                // The reply always carries module_id. It also carries mraid_module_id when the
                // module is a AdView2.
                m_2.k(wmod.getWebViewModuleId(), "module_id", params);
                if (wmod instanceof AdView2) {
                    m_2.k(((AdView2) wmod).getAdcModuleId(),
                            "mraid_module_id", params);
                }
                // The reply goes out before the container is told the result.
                message.reply(params).send();
                container.onWebViewResult(wmod, CloseReason.OTHER);
                break;
            }
            case 9: {
                String workDescription = (String) arg;
                // Kind 9 collects the worker's result and always finishes the wrapper.
                WorkerWrapper thiz = (WorkerWrapper) target;
                try {
                    // Blocks until the result future is done.
                    androidx.work.q_2 result = (androidx.work.q_2) thiz.resultFuture.get();

                    // A null result is only logged as a failure, and thiz.result keeps its
                    // previous value.
                    if (result == null) {
                        androidx.work.s_2.d().b(
                                WorkerWrapper.TAG,
                                thiz.workSpec.workerClassName
                                        + " returned a null result. Treating it as a failure."); //$NON-NLS-1$
                    } else {
                        androidx.work.s_2.d().a(
                                WorkerWrapper.TAG,
                                thiz.workSpec.workerClassName + " returned a " + result + "."); //$NON-NLS-1$ //$NON-NLS-2$
                        thiz.result = result;
                    }
                } catch (CancellationException e) {
                    androidx.work.s_2 logger = androidx.work.s_2.d();
                    // info level
                    if (logger.a <= 4) {
                        Log.i(WorkerWrapper.TAG, workDescription + " was cancelled", e); //$NON-NLS-1$
                    }
                } catch (InterruptedException e) {
                    androidx.work.s_2.d()
                            .c(WorkerWrapper.TAG,
                                    workDescription + " failed because it threw an exception/error", //$NON-NLS-1$
                                    e);
                } catch (ExecutionException e) {
                    androidx.work.s_2.d()
                            .c(WorkerWrapper.TAG,
                                    workDescription + " failed because it threw an exception/error", //$NON-NLS-1$
                                    e);
                } finally {
                    // In the finally block, so onWorkFinished runs on every outcome, even when an
                    // uncaught RuntimeException propagates.
                    thiz.onWorkFinished();
                }
                break;
            }
            case 20: {
                // For kind 20, target holds the event text and arg receives the built event.
                final AdEvent event = MessageFactory.createEvent((String) target);
                ((g_2) arg).t(event);
                break;
            }
            case 5: {
                PendingCallback thiz = (PendingCallback) arg;
                final Typeface typeface = (Typeface) target;

                final TypefaceListener listener = (TypefaceListener) thiz.callback;
                // A cleared callback means the typeface is simply dropped.
                if (listener != null) {
                    listener.onTypefaceRetrieved(typeface);
                }

                break;
            }
            case 14: {
                final WorkTracker instance = (WorkTracker) target;
                final WorkStore store = instance.workManager.workStore;
                // Kind 14 starts constraint tracking for the spec with this id, if one is known.
                final String workSpecId = (String) arg;

                final WorkSpec workSpec;
                // Running workers are checked first, then enqueued ones, both under the store's
                // lock so the two maps are read consistently.
                synchronized (store.lock) {
                    WorkerWrapper wrapper = (WorkerWrapper) store.runningWorkers.get(workSpecId);
                    if (wrapper == null) {
                        wrapper = (WorkerWrapper) store.enqueuedWorkers.get(workSpecId);
                    }
                    if (wrapper != null) {
                        workSpec = wrapper.workSpec;
                    } else {
                        workSpec = null;
                    }
                }
                // Specs that are unknown or have no constraints are not tracked.
                if (workSpec != null && workSpec.hasConstraints()) {
                    // The map, the list and the tracker update happen under one lock, and the
                    // tracker receives the whole list each time, not just the new spec.
                    synchronized (instance.lock) {
                        instance.trackedSpecsById.put(ViewClickHelper.idOf(workSpec), workSpec);
                        instance.trackedSpecs.add(workSpec);
                        instance.constraintsTracker.replace(instance.trackedSpecs);
                    }
                }
                break;
            }
            case 25: {
                final String sessionId = ((AdMessage) arg).params.getString("id");
                final AdViewHolder holder =
                        ((ContainerCommand) target).manager.adViews.get(sessionId);

                if (holder != null) {
                    final g_2 sink = holder.listener;
                    if (sink != null) {
                        // the listener has no callback for this message
                    }
                }
                break;
            }
            // The consumer in arg receives target.
            case 6: {
                ((ResultConsumer) arg).accept(target);
                break;
            }
            case 24: {
                AdView2 thiz = (AdView2) arg;
                String str = (String) target;
                // When messages are disabled, the update is dropped.
                if (thiz.getEnableMessages()) {
                    // str is inserted into the script as is, and the instance id is quoted. For
                    // str [1] and instance id 3 the script reads
                    // NativeLayer.dispatch_messages(ADC3_update([1]), '3');
                    thiz.runScript("NativeLayer.dispatch_messages(ADC3_update(" + str + "), '" + (thiz.instanceId) + "');");
                }
                break;
            }
            case 13: {
                Activity activity = (Activity) arg;
                AdCache adCache =
                        (AdCache) target;
                // Shows the cached ad on the Activity given in arg.
                adCache.ad.show(activity);
                break;
            }
            case 3: {
                ((Application) arg).unregisterActivityLifecycleCallbacks((LifecycleHolder) target);
                break;
            }
            case 28: {
                final ContainerCommand thiz = (ContainerCommand) target;
                final AdViewRegistry mngr = thiz.manager;

                AdMessage message = (AdMessage) arg;
                // The container is looked up by ad_session_id, not by the id used for views.
                String id = message.params.getString("ad_session_id");

                final AdContainerInfo container = mngr.containers.get(id);

                if (container == null) {
                    // A missing container is only reported with the message type and id, and
                    // nothing is destroyed.
                    AdViewRegistry.reportMissingView(message.type, id);
                } else {
                    mngr.destroyContainer(container);
                }

                break;
            }
            case 19: {
                final AdEvent event = MessageFactory.createEvent((String) target);
                ((BannerAdHelper) arg).handleEvent(event);
                break;
            }
            case 16: {
                // Kind 16 runs target and releases the permit even if it throws.
                runThenRelease();
                break;
            }
            case 12: {
                ResultFuture future = (ResultFuture) arg;
                try {
                    // The future is always completed, either with the ForegroundInfo or with
                    // whatever getForegroundInfo threw.
                    future.set(((Worker) target)
                                    .getForegroundInfo());
                } catch (Throwable t) {
                    future.setException(t);
                }
                break;
            }
            case 7: {
                try {
                    // Runtime exceptions from tasks are already caught inside drainQueue. Only an
                    // Error reaches this catch.
                    drainQueue();
                } catch (Error e) {
                    // After an Error the queue is marked idle again under its lock before
                    // rethrowing, so a later worker can claim it.
                    synchronized (((AppInitCallback) target).queue) {
                        ((AppInitCallback) target).state = 1;
                    }
                    throw e;
                }
                break;
            }
            case 2: {
                ((LifecycleHolder) arg).activity = target;
                break;
            }
            case 23: {
                final AdContainerInfo container = ((BridgeCommandHandler) target).container;
                final AdContainerInfo container_outer = container;

                final AdMessage message = (AdMessage) arg;

                int id = message.params.getInt("id");

                AdSessionHolder session =
                        i_2.e();

                // Both maps are cleared for the id before checking, so an id present in only one
                // map is still removed from it and then reported as missing.
                View view_wrapper =
                        container_outer.views.remove(
                                Integer.valueOf(id));
                AdWebView view =
                        container_outer.webViews.remove(
                                Integer.valueOf(id));

                if (view == null || view_wrapper == null) {
                    String idText = AdLogger.concat(id, "");
                    String type = message.type;
                    AdViewRegistry.reportMissingView(type, idText);
                } else {
                    // Views that implement Callback2 also have their module unregistered before
                    // the view leaves the container.
                    if (view instanceof Callback2) {
                        ModuleRegistry mngr = session.bridge();
                        int module_id = ((AdView2) view).getAdcModuleId();
                        mngr.removeModule(module_id);
                    }

                    container_outer.removeView(view);
                }

                break;
            }
            case 10: {
                WorkScheduler thiz = (WorkScheduler) target;
                WorkSpec workSpec = (WorkSpec) arg;
                androidx.work.s_2.d().a(WorkScheduler.TAG, "Scheduling work " + workSpec.id); //$NON-NLS-1$
                // Kind 10 logs the spec id and passes the spec to the scheduler.
                thiz.scheduler.schedule(workSpec);
                break;
            }
            case 8: {
                // Does nothing if the result future was already cancelled.
                if (!(((WorkerWrapper) target).resultFuture.value instanceof CancelledValue)) {
                    try {
                        final ListenableFuture workFuture =
                                ((ListenableFuture) arg);

                        // Blocks until the future is done.
                        workFuture.get();

                        androidx.work.s_2.d().a(
                                WorkerWrapper.TAG,
                                "Starting work for " + ((WorkerWrapper) target).workSpec.workerClassName); //$NON-NLS-1$
                        final WorkerWrapper wrapper = (WorkerWrapper) target;
                        // The future returned by startWork is passed to setFuture on resultFuture,
                        // and a throw from startWork lands in the catch.
                        wrapper.resultFuture.setFuture(wrapper.worker
                                        .startWork());
                    } catch (Throwable e) {
                        ((WorkerWrapper) target).resultFuture.setException(e);
                    }
                }
                break;
            }
            case 26: {
                final String sessionId = ((AdMessage) arg).params.getString("id");
                final AdViewHolder holder =
                        ((ContainerCommand) target).manager.adViews.get(sessionId);

                if (holder != null) {
                    final g_2 sink = holder.listener;
                    if (sink != null) {
                        // the listener has no callback for this message
                    }
                }
                break;
            }
            case 27: {
                final AdViewRegistry mngr = ((ContainerCommand) target).manager;
                final Context context = i_2.a_5;
                // Without a context no container is built and no reply is sent.
                if (context == null) {
                    break;
                }

                AdMessage message = (AdMessage) arg;
                AdParams params = message.params;

                String id = params.getString("ad_session_id");

                final AdContainerInfo container =
                        new AdContainerInfo(context.getApplicationContext());

                // A fresh container starts with zero visibility and size fields and empty maps and
                // lists, which later commands fill.
                container.visibleRatio = 0;
                container.lastVisibleRatio = 0;
                container.visibleWidth = 0;
                container.visibleHeight = 0;
                container.appContext = context.getApplicationContext();
                container.adSessionId = id;
                container.setBackgroundColor(Color.BLACK);
                container.videoViews = new HashMap<>();
                container.textViews = new HashMap<>();
                container.webViews = new HashMap<>();
                container.imageViews = new HashMap<>();
                container.files = new HashMap<>();
                container.childContainers = new HashMap<>();
                container.views = new HashMap<>();
                container.registeredListeners = new ArrayList<>();
                container.registeredCommands = new ArrayList<>();

                params = message.params;
                // A transparent request replaces the black background set above.
                if (params.getBoolean("transparent")) {
                    container.setBackgroundColor(Color.TRANSPARENT);
                }

                container.containerId = params.getInt("id");
                container.width = params.getInt("width");
                container.height = params.getInt("height");
                container.moduleId = params.getInt("module_id");
                container.viewabilityEnabled = params.getBoolean("viewability_enabled");
                // Container id 1 marks the main container, but a nonzero width below clears the
                // flag again.
                container.mainContainer = container.containerId == 1;

                AdSessionHolder session =
                        i_2.e();
                // Only when both sizes are 0 is the container sized to the screen, and then no
                // layout params are set. If width is 320 and height is 0, explicit params of 320
                // by 0 are used.
                if (container.width == 0 && container.height == 0) {
                    Rect screen_bounds;
                    // The flag picks full-screen bounds or plain screen bounds.
                    if (container.useFullScreen) {
                        InfoCollector util = session.getInfoCollector();

                        screen_bounds = util.fullScreenBounds();
                    } else {
                        InfoCollector util = session.getInfoCollector();

                        screen_bounds = util.screenBounds();
                    }

                    container.width = screen_bounds.width();
                    container.height = screen_bounds.height();
                } else {
                    container.setLayoutParams(new FrameLayout.LayoutParams(
                            container.width,
                            container.height));
                }

                // each handler is registered for its command before being kept
                BridgeCommandHandler handler = new BridgeCommandHandler(container, 0);
                // Each handler index from 0 to 7 is paired with one command name, in the same
                // order as the registeredCommands list below.
                i_2.c("VideoView.create", handler);
                container.registeredListeners.add(handler);
                handler = new BridgeCommandHandler(container, 1);
                i_2.c("VideoView.destroy", handler);
                container.registeredListeners.add(handler);
                handler = new BridgeCommandHandler(container, 2);
                i_2.c("WebView.create", handler);
                container.registeredListeners.add(handler);
                handler = new BridgeCommandHandler(container, 3);
                i_2.c("WebView.destroy", handler);
                container.registeredListeners.add(handler);
                handler = new BridgeCommandHandler(container, 4);
                i_2.c("TextView.create", handler);
                container.registeredListeners.add(handler);
                handler = new BridgeCommandHandler(container, 5);
                i_2.c("TextView.destroy", handler);
                container.registeredListeners.add(handler);
                handler = new BridgeCommandHandler(container, 6);
                i_2.c("ImageView.create", handler);
                container.registeredListeners.add(handler);
                handler = new BridgeCommandHandler(container, 7);
                i_2.c("ImageView.destroy", handler);
                container.registeredListeners.add(handler);
                // registeredCommands is filled in the same order as registeredListeners, so entry i in each
                // list refers to the same command.
                container.registeredCommands.add(
                        "VideoView.create");
                container.registeredCommands.add(
                        "VideoView.destroy");
                container.registeredCommands.add(
                        "WebView.create");
                container.registeredCommands.add(
                        "WebView.destroy");
                container.registeredCommands.add(
                        "TextView.create");
                container.registeredCommands.add(
                        "TextView.destroy");
                container.registeredCommands.add(
                        "ImageView.create");
                container.registeredCommands.add(
                        "ImageView.destroy");
                // A hidden VideoView is added to every container at creation.
                container.videoView =
                        new VideoView(
                                container.appContext);
                container.videoView.setVisibility(View.GONE);
                container.addView(
                        container.videoView);
                container.setClipToPadding(false);

                // Viewability checking starts 200 ms later as a delayed task, with the advanced
                // flag from the message.
                if (container.viewabilityEnabled) {
                    boolean advanced = message.params.getBoolean("advanced_viewability");
                    DelayedViewTask task = new DelayedViewTask(1, container, advanced);
                    AdUtils.postDelayed(task, 200L);
                }

                // Registered before the attach check, so the container stays in containers even
                // when a missing holder ends the branch below without a reply.
                mngr.containers.put(id, container);

                // Reads the requested width, not the screen-filled width set above, so a width of
                // 0 in the message selects the attach path.
                if (params.getInt("width") == 0) {
                    // Only attach inline ViewContainers.
                    final AdViewHolder holder = mngr.adViews.get(id);
                    // A missing holder is reported, and no success reply is sent.
                    if (holder == null) {
                        AdViewRegistry.reportMissingView(message
                                .type, id);
                        break;
                    }

                    holder.container = container;
                } else {
                    // Containers with an explicit width are never main, even when their id is 1.
                    container.mainContainer = false;
                }

                // The success reply goes out only after the container is stored and, for an inline
                // container, attached.
                params = new AdParams();
                m_2.l(params, "success", true);
                message.reply(params).send();

                break;
            }
            default: {
                // Builds a Controller.create message and hands it to a new ControllerModule. A
                // RuntimeException during setup disables the SDK.
                AdParams info =
                        i_2.e().getInfoCollector().data;

                // Get filepath
                i_2.e().getStorage().prepare();
                AdParams msg_info = new AdParams();
                m_2.g(info, "os_name", "android");
                m_2.g(msg_info, "filepath", i_2.e().getStorage().rootPath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                m_2.h(msg_info, "info", info);

                // Build the Controller.create message
                m_2.k(0, "m_origin", msg_info);
                // Post-increment: the message takes the current counter, and the counter advances.
                // A counter of 5 gives m_id 5 and leaves 6.
                m_2.k(((ModuleRegistry) target).nextMessageId++, "m_id", msg_info);
                m_2.g(msg_info, "m_type", "Controller.create");

                AdMessage msg = new AdMessage(msg_info);
                ControllerModule config;

                try
                {
                    // arg must be a Context here.
                    config = new ControllerModule((Context)arg, 1, msg);
                    config.initialize();
                }
                catch (RuntimeException e)
                {
                    // A setup failure disables the SDK and is not rethrown, so run returns
                    // normally.
                    String disable_message = e.toString() + ": during WebView initialization.";
                    disable_message = disable_message + " Disabling AdColony.";
                    i_2.e().getLog().log(0, 0, disable_message, false);

                    MessageFactory.disableSdk();
                }
                break;
            }
        }
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Only kinds 0 and 7 have their own text. Every other kind uses Object's toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                ToStringHelper helper = new ToStringHelper(DispatchRunnable.class.getSimpleName());
                // One node holding the callback is appended to the helper's chain and becomes its
                // tail, so the callback appears in the output.
                ChainNode node = new ChainNode(6, false);
                ((ChainNode) helper.tail).next = node;
                helper.tail = node;
                node.value = (FutureCallback) target;
                return helper.toString();
            }
            case 7: {
                java.lang.Runnable currentRunnable = (java.lang.Runnable) arg;
                // While a task runs, it is shown. Otherwise the executor's state name is shown.
                if (currentRunnable != null) {
                    return "SequentialExecutorWorker{running=" + currentRunnable + "}";
                }
                return "SequentialExecutorWorker{state=" + StringFormat.stateName(((AppInitCallback)this.target).state) + "}";
            }
        }
    }
}
