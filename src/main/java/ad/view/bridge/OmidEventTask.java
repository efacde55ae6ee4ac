/*
 * Sends one OMID event, a name and a float value, for a given ad session. If the session id
 * matches the one held by this holder's tracker, the tracker sends it directly. Otherwise the ad
 * unit for that id is looked up in AdViewRegistry, and the event goes to its OmidManager.
 */
package ad.view.bridge;

import com.facebook.appevents.i_2;

import java.util.Map;

public final class OmidEventTask implements Runnable {
    public final String eventName;
    public final OmidSessionHolder session;
    public final String sessionId;
    public final float value;

    public OmidEventTask(OmidSessionHolder session, String sessionId, String eventName, float value) {
        this.session = session;
        this.sessionId = sessionId;
        this.eventName = eventName;
        this.value = value;
    }

    @Override
    public final void run() {
        OmidSessionHolder omidSessionHolder = this.session;
        String currentSessionId = omidSessionHolder.tracker.adSessionId;
        String requestedSessionId = this.sessionId;
        boolean equals = requestedSessionId.equals(currentSessionId);
        float f = this.value;
        String name = this.eventName;
        if (equals) {
            omidSessionHolder.tracker.sendEvent(name, f);
            return;
        }
        // The registry lookup uses the requested id as the key. With no ad unit or no OmidManager,
        // the event is dropped without any error.
        Map adUnits = (Map) i_2.e().getAdViewRegistry().adUnits;
        AdUnit adUnit = (AdUnit) adUnits.get(requestedSessionId);
        OmidManager omidManager = adUnit != null ? adUnit.getOmidManager() : null;
        if (omidManager != null) {
            omidManager.sendEvent(name, f);
        }
    }
}
