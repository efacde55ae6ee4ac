package ad.view.bridge;

import java.util.List;

/** A declared index: its name and its columns in order. */
public final class IndexDefinition {
    public final String name;
    public final List<String> columns;

    public IndexDefinition(String name, List<String> columns) {
        this.name = name;
        this.columns = columns;
    }
}
