package ad.view.bridge;

/**
 * A download request of the controller: the message that asks for it and the callback that gets
 * the result (success, response).
 */
public final class RequestTask {
    public final AdMessage message;
    public final Callback callback;
    public boolean success;
    public String response;

    public RequestTask(AdMessage message, Callback callback) {
        this.message = message;
        this.callback = callback;
    }
}
