package ad.view.bridge;

import java.util.ArrayList;

/**
 * Records the measurement events of an ad unit (name and value), in order.
 */
public class OmidManager {
    public final ArrayList<String> events = new ArrayList<>();
    public String adSessionId;

    public void sendEvent(String name, float value) {
        events.add(name + ":" + value);
    }
}
