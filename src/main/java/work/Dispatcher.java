package work;

/** Hands queued listeners to a state that runs them one at a time. */
public class Dispatcher {
    public Object state;

    public Dispatcher(Object state) {
        this.state = state;
    }
}
