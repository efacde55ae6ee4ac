/*
 * Gathers every table of the shared event database into a serializer and sends the result as one
 * Events.upload message. run takes the serializer version from the event store's config, using 0
 * when no config is set. It copies each table under the database lock and sends only after leaving
 * it.
 */
package tasks;

import java.util.ArrayList;
import java.util.Map;

import ad.view.bridge.AdMessage;
import ad.view.bridge.Database;
import ad.view.bridge.DatabaseConfig;
import ad.view.bridge.EventStore;
import ad.view.bridge.TableEntry;
import ad.view.bridge.TableSerializer;
import data.TableData;

/**
 * Kind 17: sends the stored event rows to the controller (Events.upload, see TableSerializer).
 */
public final class ScheduledTask implements Runnable {
    public final int kind;

    public ScheduledTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        DatabaseConfig config = EventStore.getInstance().config;
        TableSerializer serializer = new TableSerializer(config == null ? 0 : config.version);
        Database database = Database.getInstance();
        // Iterating under the database's monitor means writers that lock the same object cannot
        // change the map mid-loop.
        synchronized (database) {
            for (Map.Entry<String, TableData> table : database.tables.entrySet()) {
                ArrayList<TableEntry> entries = new ArrayList<>();
                // Each table becomes a one-element list holding its data under the name rows.
                entries.add(new TableEntry(table.getValue(), "rows"));
                serializer.rowsByTable.put(table.getKey(), entries);
            }
        }
        // Built and sent after the lock is released, so serializing and sending do not hold the
        // database.
        new AdMessage(0, "Events.upload", serializer.toBridgeParams()).send();
    }
}
