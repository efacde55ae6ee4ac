// Missing class of the web ad bridge that TaskRunner's branches use, written with the members they call.
package ad.view.bridge;

/** Waits for the ad of its request key; deliver hands it over. */
public class AdRequestTarget {
    public String requestKey;
    public Object delivered;

    public void deliver(Object ad) {
        this.delivered = ad;
    }
}
