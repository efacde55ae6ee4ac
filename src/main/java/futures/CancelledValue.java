package futures;

/**
 * The value a ResultFuture holds once cancelled.
 */
public final class CancelledValue {
    public final Throwable cause;

    public CancelledValue(Throwable cause) {
        this.cause = cause;
    }
}
