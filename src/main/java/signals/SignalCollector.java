package signals;

/**
 * Holds the callback waiting for collected bidding signals (DispatchRunnable kind 18).
 */
public final class SignalCollector {
    public Object callbackHolder;
}
