package ad.view.bridge;

import android.content.ContentValues;

/**
 * Two jobs of the bridge's event store: the event tables' config (an event row is stored when
 * pending is cleared by MessageRouter), and the controller heartbeat: heartbeatTask sends it,
 * timeoutTask (DispatchTask 16) checks it was answered, lastReply is the last answer.
 */
public final class EventStore {
    private static EventStore instance;

    public DatabaseConfig config;
    public boolean pending = true;
    public Runnable heartbeatTask;
    public Runnable timeoutTask;
    public Object lastReply;

    public static synchronized EventStore getInstance() {
        if (instance == null) {
            instance = new EventStore();
        }
        return instance;
    }

    // The payload's values for the table's columns, as strings
    public static ContentValues toContentValues(AdParams payload, TableDefinition table) {
        ContentValues values = new ContentValues();
        for (ColumnDefinition column : table.columns) {
            if (payload.json.has(column.name)) {
                values.put(column.name, payload.getString(column.name));
            }
        }
        return values;
    }

    // A negative delay runs the task on the bridge's executor now
    public void schedule(Runnable task, long delayMs) {
        if (delayMs < 0) {
            AdUtils.submit(AdUtils.executor, task);
        } else {
            AdUtils.postDelayed(task, delayMs);
        }
    }

    // The controller answered the heartbeat: check now instead of at the deadline
    public void onHeartbeatReply(Object reply) {
        lastReply = reply;
        Runnable check = timeoutTask;
        if (check instanceof DispatchTask && ((DispatchTask) check).argument instanceof HeartbeatTimeout) {
            ((HeartbeatTimeout) ((DispatchTask) check).argument).answered = true;
            AdUtils.cancel(check);
            AdUtils.post(check);
        }
    }

    // Stops the heartbeat
    public void cancel() {
        if (timeoutTask != null) {
            AdUtils.cancel(timeoutTask);
        }
        if (heartbeatTask != null) {
            AdUtils.cancel(heartbeatTask);
        }
        timeoutTask = null;
        heartbeatTask = null;
    }
}
