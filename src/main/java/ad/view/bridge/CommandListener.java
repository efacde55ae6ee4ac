package ad.view.bridge;

/**
 * Handles the bridge messages of the types it is registered for (com.facebook.appevents.i_2.c).
 */
public interface CommandListener {
    void handle(AdMessage message);
}
