/*
 * Receives a bridge message with its session and an advertisements map.
 */
package ad.view.bridge;

import java.util.Map;

public interface Callback {
    void onMessage(RequestTask session, AdMessage message, Map advertisements);
}
