package app.coroutines.core;

/** The shared default scheduler dispatcher (d). */
public final class e_2 extends ScheduledDispatcher {
    public static final e_2 d = new e_2();

    private e_2() {
        super(Math.max(2, Runtime.getRuntime().availableProcessors()), 1024, "DefaultDispatcher", 60_000_000_000L);
    }
}
