package ad.view.bridge;

import adsdk.AdSessionListener;

/**
 * An ad session of the controller: its ids, its state, and the listener waiting for it to finish.
 */
public final class AdSession {
    public int state;
    public AdSessionListener pendingListener;
    public String sessionId;
    public String adId;
    public String zoneId;
    public String requestId;

    // The listener waiting for this session hears each new state
    public void setState(int state) {
        this.state = state;
        if (pendingListener != null) {
            pendingListener.onStateChanged(state);
        }
    }
}
