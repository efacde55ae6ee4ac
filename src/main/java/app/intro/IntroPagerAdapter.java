// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.intro;

/** A pager adapter whose refresh is posted once. */
public class IntroPagerAdapter {
    public boolean updatePending;

    public void refresh() {
    }
}
