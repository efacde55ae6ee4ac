// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.sync;

/** Holds the owner whose editor queue runs the sync tasks. */
public class SyncHolder {
    public Owner owner = new Owner();

    public static class Owner {
        public Object editor;
    }
}
