package ad.view.bridge;

import java.util.ArrayList;

/**
 * An event table: its name, the request types stored in it (names, then aliases) and its columns.
 */
public final class TableDefinition {
    public String name;
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> aliases = new ArrayList<>();
    public final ArrayList<String> columns = new ArrayList<>();
}
