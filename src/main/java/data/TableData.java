package data;

import android.content.ContentValues;

import java.util.ArrayList;

import ad.view.bridge.ColumnSpec;

/**
 * The rows of one event table of the web ad bridge, with its columns.
 */
public final class TableData {
    public final ArrayList<ContentValues> rows = new ArrayList<>();
    public final ArrayList<ColumnSpec> columns = new ArrayList<>();

    public String getColumnName(int index) {
        return index >= 0 && index < columns.size() ? columns.get(index).name : null;
    }
}
