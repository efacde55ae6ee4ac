package ad.view.bridge;

/**
 * An ad session of the controller: its ids, its state, and the listener waiting for it to finish.
 */
public final class AdSession {
    public int state;
    public Object pendingListener;
    public String sessionId;
    public String adId;
    public String zoneId;
    public String requestId;
}
