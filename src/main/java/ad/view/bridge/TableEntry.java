package ad.view.bridge;

import data.ChatBinding;

/** An event table's rows under the name they are uploaded as (TableSerializer). */
public final class TableEntry {
    public final ChatBinding table;
    public final String name;

    public TableEntry(ChatBinding table, String name) {
        this.table = table;
        this.name = name;
    }
}
