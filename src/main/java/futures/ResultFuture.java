/*
 * Holds a single outcome. set, setException, cancel or a followed future completes it once under
 * the object's lock, and every later attempt returns false. Listeners added before completion are
 * copied out, then run after the lock is released on the completing thread, each through its own
 * executor. Blocking get calls wait on the same monitor, which complete wakes with notifyAll.
 */
package futures;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import async.ListenableFuture;

/**
 * A future completed by set, setException or by following another future (setFuture); its
 * listeners run once, when it completes.
 */
public final class ResultFuture implements ListenableFuture {
    /**
     * Sentinel for "not completed yet", so that null can be a real result; set(null) still makes
     * isDone true.
     */
    private static final Object NONE = new Object();
    public volatile Object value = NONE;
    private Throwable failure;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result, null);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable);
    }

    /**
     * Copies the other future's outcome once it completes. An ExecutionException is unwrapped to
     * its cause, and any other throwable from get, such as a CancellationException, becomes this
     * future's failure. The copy runs on whichever thread completes the other future.
     */
    public void setFuture(final ListenableFuture other) {
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (Throwable t) {
                setException(t);
            }
        }, Runnable::run);
    }

    private boolean complete(Object result, Throwable throwable) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (value != NONE) {
                return false;
            }
            value = result;
            failure = throwable;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        // Runs after the lock is released, so a slow listener or executor does not hold up threads
        // waiting in get or addListener.
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == NONE) {
                // Wrapped so the chosen executor is applied only at completion; after completion,
                // the listener goes straight to the executor below.
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledValue(new CancellationException()), null);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledValue;
    }

    @Override
    public boolean isDone() {
        return value != NONE;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == NONE) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // A fixed deadline makes spurious wakeups wait only for the rest. With 2 s and a wakeup
        // after 0.5 s, the next wait is about 1.5 s.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == NONE) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (value instanceof CancelledValue) {
            // A cancellation is thrown as its stored CancellationException itself, not wrapped in
            // an ExecutionException.
            throw (CancellationException) ((CancelledValue) value).cause;
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
