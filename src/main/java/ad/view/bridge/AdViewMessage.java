// Missing class of the web ad bridge that TaskRunner's branches use, written with the members they call.
package ad.view.bridge;

/** A message for an ad view; its listener receives it (r). */
public class AdViewMessage {
    public Listener listener;

    public interface Listener {
        void r(AdViewMessage message);
    }
}
