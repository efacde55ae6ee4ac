package ad.view.bridge;

import java.util.ArrayList;

/** The bridge's log level (set by the controller) and its queued log entries. */
public final class LogSettings {
    public static int logLevel;
    public final ArrayList<QueuedEntry> entries = new ArrayList<>();
    /** Log lines waiting to be sent (TaskRunner flushes them through writer). */
    public final ArrayList<Object> pending = new ArrayList<>();
    public Object state;
    public Writer writer = data -> { };

    public String serialize(Object state, java.util.List<Object> lines) throws org.json.JSONException {
        org.json.JSONObject batch = new org.json.JSONObject();
        batch.put("state", String.valueOf(state));
        batch.put("logs", new org.json.JSONArray(lines));
        return batch.toString();
    }

    public interface Writer {
        void send(String data) throws java.io.IOException;
    }
}
