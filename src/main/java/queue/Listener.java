package queue;

import app.onboarding.PackedState;

/** A queued listener and the state whose queue holds it. */
public abstract class Listener {
    public PackedState state;
}
