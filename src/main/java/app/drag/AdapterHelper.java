// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.drag;

/** Drag state of a list adapter. */
public class AdapterHelper {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
