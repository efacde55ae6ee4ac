package ad.view.bridge;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashMap;

import data.TableData;

/**
 * The stored event rows, per table, in memory (read by TableSerializer).
 */
public final class Database {
    private static Database instance;
    public final HashMap<String, TableData> tables = new HashMap<>();

    public static synchronized Database getInstance() {
        if (instance == null) {
            instance = new Database();
        }
        return instance;
    }

    public synchronized void insert(String table, ContentValues values) {
        TableData rows = tables.get(table);
        if (rows == null) {
            rows = new TableData();
            tables.put(table, rows);
        }
        rows.rows.add(values);
    }

    // Makes sure the table knows all its columns, in the definition's order
    public synchronized void process(TableDefinition table, ContentValues values) {
        TableData rows = tables.get(table.name);
        if (rows != null && rows.columns.isEmpty()) {
            for (ColumnDefinition column : table.columns) {
                ColumnSpec spec = new ColumnSpec();
                spec.name = column.name;
                // text columns are written quoted
                spec.type = "TEXT".equalsIgnoreCase(column.type) ? 3 : 1;
                rows.columns.add(spec);
            }
        }
    }

    // Values dropped by the garbage collector arrive here; their entries are then cleaned up
    public final java.lang.ref.ReferenceQueue<Object> referenceQueue = new java.lang.ref.ReferenceQueue<>();
    public final HashMap<Object, refs.ReferenceHolder> references = new HashMap<>();

    public synchronized void cleanupReference(refs.ReferenceHolder holder) {
        references.remove(holder.key);
    }
}
