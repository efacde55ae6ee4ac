package app.scheduler;

/** A task waiting in a queue. */
public interface QueuedTask extends Runnable {
}
