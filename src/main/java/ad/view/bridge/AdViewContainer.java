package ad.view.bridge;

/**
 * An ad view of a session; a listener set on it hears of its destruction (at once if it is
 * already destroyed).
 */
public final class AdViewContainer {
    public boolean destroyed;
    public Object onDestroyListener;

    public void setOnDestroyListenerOrCall(Object listener) {
        if (destroyed && listener instanceof Runnable) {
            ((Runnable) listener).run();
            return;
        }
        onDestroyListener = listener;
    }
}
