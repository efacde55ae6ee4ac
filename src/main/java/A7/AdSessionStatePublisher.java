package A7;

import app.media.MediaEvents;

/** The app's own ad-session publisher: holds the session's MediaEvents once created. */
public final class AdSessionStatePublisher {
    public MediaEvents mediaEvents;
}
