package ad.view.bridge;

/** An existing column, from a PRAGMA table_info row (cid, name, type, notnull, dflt_value, pk). */
public final class ColumnInfo {
    public final String name;
    public final String type;
    public final String defaultValue;

    public ColumnInfo(String[] row) {
        this.name = row[1];
        this.type = row[2];
        this.defaultValue = row[4];
    }
}
