// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.cache;

/** Holds the owner whose queue runs the cache tasks. */
public class CacheHolder {
    public Owner owner = new Owner();

    public static class Owner {
        public Object taskQueue;
    }
}
