// Missing class of the web ad bridge that TaskRunner's branches use, written with the members they call.
package ad.view.bridge;

/** The bridge session's timeout: schedule arms it for a delay; scheduled is when it fires. */
public class SessionTimer {
    public long scheduled;

    public void schedule(long delayMs) {
        scheduled = System.currentTimeMillis() + delayMs;
    }
}
