package app.startup;

/**
 * Unchecked wrapper for discovery or creation failures. The cause holds the original error, such
 * as a missing class or a cycle.
 */
public class InitializationException extends RuntimeException {

    /**
     * Carries no message and no cause.
     */
    public InitializationException() {
    }

    /**
     * Constructs a new {@code InitializationException} that includes the current stack trace.
     *
     * @param message the detail message for this exception.
     */
    public InitializationException(String message) {
        super(message);
    }

    /**
     * Constructs a new {@code InitializationException} with the current stack trace and the
     * specified cause.
     *
     * @param message the detail message for this exception.
     * @param cause   the cause of this exception, may be {@code null}.
     */
    public InitializationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new {@code InitializationException} with the current stack trace and the
     * specified cause.
     *
     * @param cause the cause of this exception, may be {@code null}.
     */
    public InitializationException(Throwable cause) {
        super(cause);
    }

}
