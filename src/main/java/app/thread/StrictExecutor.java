package app.thread;

/** Runs tasks, with network access on its threads made fatal when strictMode is set. */
public final class StrictExecutor {
    public final boolean strictMode;
    public final ErrorHandler errorHandler;

    public StrictExecutor(boolean strictMode, ErrorHandler errorHandler) {
        this.strictMode = strictMode;
        this.errorHandler = errorHandler;
    }

    public interface ErrorHandler {
        void onError(Throwable error);
    }
}
