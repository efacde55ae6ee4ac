/*
 * Runs ClientHandler against an in-memory SQLite database. It creates an "events" table, inserts a
 * row, and migrates the table to a new definition. It then checks the data, the column set and the
 * index that result.
 */
package app.ads.support

import ad.view.bridge.ColumnDefinition
import ad.view.bridge.DatabaseConfig
import ad.view.bridge.IndexDefinition
import ad.view.bridge.TableDefinition
import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientHandlerSchemaTest {
    /**
     * Every definition uses the table name "events", so migrateTable treats the second one as a
     * new shape of the same table.
     */
    private fun table(vararg columns: ColumnDefinition) =
        TableDefinition("events").apply { this.columns.addAll(columns) }

    @Test
    fun migrationKeepsSharedColumnsAddsNewOnesAndItsIndexes() {
        val db = SQLiteDatabase.create(null)
        val handler = ClientHandler(db, DatabaseConfig(1))
        // The row is inserted with only a set. Column b takes its default of true, which reads
        // back as "1".
        handler.createTable(table(ColumnDefinition("a", "TEXT", null), ColumnDefinition("b", "INTEGER", true)))
        db.execSQL("INSERT INTO events (a) VALUES ('x')")
        assertEquals("1", handler.queryRows("SELECT b FROM events")[0][0])

        val next = table(ColumnDefinition("a", "TEXT", null), ColumnDefinition("c", "TEXT", "d"))
        next.indexes.add(IndexDefinition("idx_a", listOf("a")))
        // After the migration, a keeps "x", b is gone, c is filled with its default "d", and idx_a
        // exists.
        handler.migrateTable(next)

        assertEquals(listOf("events"), handler.getTableNames())
        val row = handler.queryRows("SELECT * FROM events")[0]
        assertEquals(listOf("x", "d"), row.toList())
        assertEquals("idx_a", handler.queryRows("PRAGMA index_list(events)")[0][1])
    }
}
