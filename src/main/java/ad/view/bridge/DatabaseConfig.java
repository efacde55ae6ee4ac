package ad.view.bridge;

import java.util.ArrayList;

/** The event database schema: its version and tables. */
public final class DatabaseConfig {
    public final int version;
    public final ArrayList<TableDefinition> tables = new ArrayList<>();

    public DatabaseConfig(int version) {
        this.version = version;
    }
}
