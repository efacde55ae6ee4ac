package A7;

import app.media.MediaEvents;

/** The app's own ad-session publisher: holds the session's MediaEvents (f) once created. */
public final class a_2 {
    public MediaEvents f;
}
