package ad.view.bridge;

import java.util.ArrayList;

/** A table of the event database: its name, the request types it stores, its columns and indexes. */
public final class TableDefinition {
    public final String name;
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> aliases = new ArrayList<>();
    public final ArrayList<ColumnDefinition> columns = new ArrayList<>();
    public final ArrayList<IndexDefinition> indexes = new ArrayList<>();

    public TableDefinition(String name) {
        this.name = name;
    }
}
