// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.prefs;

/** Holds the owner whose queue runs the settings tasks. */
public class PrefsTaskHolder {
    public Owner owner = new Owner();

    public static class Owner {
        public Object taskQueue;
    }
}
