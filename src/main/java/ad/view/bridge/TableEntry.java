package ad.view.bridge;

import data.TableData;

/** An event table's rows under the name they are uploaded as (TableSerializer). */
public final class TableEntry {
    public final TableData table;
    public final String name;

    public TableEntry(TableData table, String name) {
        this.table = table;
        this.name = name;
    }
}
