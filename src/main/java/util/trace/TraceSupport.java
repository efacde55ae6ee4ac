package util.trace;

/** Whether system tracing is on, through androidx.tracing. */
public final class TraceSupport {
    private TraceSupport() {
    }

    public static boolean isTraceEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }
}
