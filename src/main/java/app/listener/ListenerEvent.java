package app.listener;

/** An event handed to an EventListener: its name and optional data. */
public final class ListenerEvent {
    public final String name;
    public final Object data;

    public ListenerEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
