package ad.view.bridge;

/**
 * An event of a bridge ad view, by name (MessageFactory.createEvent).
 */
public final class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }
}
