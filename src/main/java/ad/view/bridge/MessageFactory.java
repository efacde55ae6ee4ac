package ad.view.bridge;

import com.facebook.appevents.i_2;

/**
 * Events for ad view listeners, and the switch that turns the bridge off.
 */
public final class MessageFactory {
    private MessageFactory() {
    }

    public static void disableSdk() {
        i_2.e().disable();
    }

    public static AdEvent createEvent(String name) {
        return new AdEvent(name);
    }
}
