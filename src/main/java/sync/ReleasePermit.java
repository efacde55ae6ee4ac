package sync;

/**
 * A permit released when the task it guards has run (DispatchRunnable kind 16).
 */
public final class ReleasePermit {
    public final Object lock = new Object();
    public boolean released;

    public void release() {
        released = true;
        lock.notifyAll();
    }
}
