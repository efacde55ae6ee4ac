package async;

/**
 * A callback for accepting the results of a {@code Future} computation asynchronously.
 */
public interface FutureCallback {
    /**
     * Invoked with the result of the {@code Future} computation when it is successful.
     */
    void onSuccess(Object result);

    /**
     * Invoked when a {@code Future} computation fails or is canceled.
     *
     * <p>If the future's {@code get} method throws an {@code ExecutionException}, then
     * the cause is passed to this method. Any other thrown object is passed unaltered.
     */
    void onFailure(Throwable t);
}
