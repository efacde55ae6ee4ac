package ad.view.bridge;

import android.os.Bundle;

import java.util.HashMap;

public abstract class EventThrottle {
    public static int lastCheckSec = 0;
    public static final HashMap zoneFirstSeen = new HashMap();
    public static final HashMap zoneCount = new HashMap();

    /**
     * Checks whether an event should be throttled.
     * Kind 0 passes at most once every 5 seconds; kind 1 is throttled after three
     * occurrences for the same zone within a one-second window.
     *
     * @param event  the kind of event
     * @param bundle the event's extras, holding the zone id for kind 1
     * @return whether the event should be throttled
     */
    public static boolean shouldThrottle(int event, final Bundle bundle) {
        // Whole seconds since the epoch. Because lastCheckSec starts at 0, the first kind-0 event
        // passes.
        int nowSec = (int) (System.currentTimeMillis() / 1000);
        switch (event) {
            case 0:
                // Passes at 100 seconds, throttled at 101 to 104, passes again at 105.
                if (nowSec - lastCheckSec < 5) {
                    return true;
                }
                lastCheckSec = nowSec;

                return false;
            case 1:
                if (bundle == null) {
                    return false;
                }

                // A bundle without zone_id gives a null key, which HashMap accepts, so all such
                // events share one counter.
                String zone = bundle.getString("zone_id");
                if (zoneFirstSeen.get(zone) == null) {
                    zoneFirstSeen.put(zone, nowSec);
                }

                if (zoneCount.get(zone) == null) {
                    zoneCount.put(zone, 0);
                }

                // The window covers the first-seen second and the next one. Calls four and later
                // in that span return true.
                if (nowSec - ((Integer) zoneFirstSeen.get(zone)) > 1) {
                    zoneCount.put(zone, 1);
                    zoneFirstSeen.put(zone, nowSec);
                    return false;
                }

                int count = (int) zoneCount.get(zone) + 1;
                zoneCount.put(zone, count);
                return count > 3;
            default:
                return false;
        }
    }
}
