/*
 * Builds bridge params from tables grouped under string keys, each group tagged with tableVersion.
 * For each key, every TableEntry's rows are turned into comma-separated text lines. Those lines
 * are collected in a UuidList and stored under the entry's name. Each key's params are then placed
 * into the result, which starts with the version written under "version".
 */
package ad.view.bridge;

import android.content.ContentValues;

import com.facebook.appevents.m_2;

import helpers.UuidList;
import data.TableData;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TableSerializer {
    /**
     * Maps each key to an ArrayList of TableEntry; toBridgeParams casts values to that type, and
     * one output group is written per key.
     */
    public final ConcurrentHashMap rowsByTable = new ConcurrentHashMap();
    public final int tableVersion;

    public TableSerializer(int i) {
        this.tableVersion = i;
    }

    public final AdParams toBridgeParams() {
        AdParams result = new AdParams();
        m_2.k(this.tableVersion, "version", result);
        for (Map.Entry entry : (Set<Map.Entry>) this.rowsByTable.entrySet()) {
            AdParams adParams = new AdParams();
            for (TableEntry tableEntry : (ArrayList<TableEntry>) entry.getValue()) {
                UuidList uuidList = new UuidList(29);
                TableData chatBinding = tableEntry.table;
                Character ch = ',';
                chatBinding.getClass();
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // each row becomes one comma-separated line; columns of type 3 are written in quotes
                while (i < ((ArrayList) chatBinding.rows).size()) {
                    ArrayList rows = (ArrayList) chatBinding.rows;
                    String line;
                    if (i >= 0 && i < rows.size()) {
                        ContentValues values = (ContentValues) rows.get(i);
                        StringBuilder builder = new StringBuilder();
                        int column = 0;
                        while (column < ((ArrayList) chatBinding.columns).size()) {
                            ArrayList columns = (ArrayList) chatBinding.columns;
                            if ((column >= 0 && column < columns.size() ? ((ColumnSpec) columns.get(column)).type : -1) == 3) {
                                builder.append("\"");
                                builder.append(values.get(chatBinding.getColumnName(column)));
                                builder.append("\"");
                            } else {
                                builder.append(values.getAsString(chatBinding.getColumnName(column)));
                            }
                            builder.append(column == columns.size() - 1 ? "" : (Object) ch);
                            column++;
                        }
                        line = builder.toString();
                    } else {
                        line = null;
                    }
                    arrayList.add(line);
                    i++;
                }
                for (String row : (ArrayList<String>) arrayList) {
                    uuidList.add(row);
                }
                // Each entry's line list goes under its own name, so two entries in one group with
                // the same name write to the same key.
                m_2.f(adParams, tableEntry.name, uuidList);
            }
            m_2.h(result, (String) entry.getKey(), adParams);
        }
        return result;
    }
}
