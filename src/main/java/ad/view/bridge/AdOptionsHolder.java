// Missing class of the web ad bridge that TaskRunner's branches use, written with the members they call.
package ad.view.bridge;

/** The options the SDK sends to the bridge. */
public class AdOptionsHolder {
    public AdParams options = new AdParams();
}
