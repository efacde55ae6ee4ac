// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.visit;

/** Visits views; binding holds the queue its visit tasks run on. */
public class ViewVisitor {
    public Binding binding = new Binding();

    public static class Binding {
        public Object taskQueue;
    }
}
