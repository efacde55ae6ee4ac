package androidx.work;

/**
 * The app's own result of a worker: success or failure.
 */
public final class q_2 {
    public final boolean success;

    public q_2(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return success ? "Success" : "Failure";
    }
}
