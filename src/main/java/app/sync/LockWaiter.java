package app.sync;

/** Waits for a lock; resume gives it the lock. */
public class LockWaiter {
    public SyncLock lock;
    public Object value;

    public void resume(SyncLock lock, Object value) {
        this.lock = lock;
        this.value = value;
        lock.owner = this;
    }
}
