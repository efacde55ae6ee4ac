package ad.view.bridge;

import java.util.ArrayList;

/**
 * Receives a banner's bridge events, in order.
 */
public class BannerAdHelper {
    public final ArrayList<AdEvent> events = new ArrayList<>();

    public void handleEvent(AdEvent event) {
        events.add(event);
    }
}
