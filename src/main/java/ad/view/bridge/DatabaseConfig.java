package ad.view.bridge;

import java.util.ArrayList;

/** The event tables and their schema version. */
public final class DatabaseConfig {
    public final ArrayList<TableDefinition> tables = new ArrayList<>();
    public int version;
}
