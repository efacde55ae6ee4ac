// Missing class of the web ad bridge that TaskRunner's branches use, written with the members they call.
package ad.view.bridge;

/** An ad view session: its id, its container and the listener told when its view goes. */
public class AdSessionData {
    public String id;
    public AdContainerInfo container;
    public Object listener;
}
