package app.sync;

/** A lock a waiter is resumed on once it is free. */
public final class SyncLock {
    public Object owner;
}
