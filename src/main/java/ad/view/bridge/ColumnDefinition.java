package ad.view.bridge;

/** A declared column: name, SQL type and default value (null for none). */
public final class ColumnDefinition {
    public final String name;
    public final String type;
    public final Object defaultValue;

    public ColumnDefinition(String name, String type, Object defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }
}
