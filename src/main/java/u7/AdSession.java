package u7;

/** The app's own measured ad session: its configuration, publisher and started flag. */
public final class AdSession {
    public final Config configuration;
    public final A7.AdSessionStatePublisher publisher;
    public boolean started;

    public AdSession(Config configuration, A7.AdSessionStatePublisher publisher) {
        this.configuration = configuration;
        this.publisher = publisher;
    }

    /** Session configuration: mediaEventsOwner is the media-events owner (an Owner). */
    public static final class Config {
        public final Object mediaEventsOwner;

        public Config(Object mediaEventsOwner) {
            this.mediaEventsOwner = mediaEventsOwner;
        }
    }
}
