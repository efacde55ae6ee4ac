// Missing class of TaskRunner's queue/sync branches, written with the members TaskRunner uses.
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import app.request.QueryHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Tracks which tables changed and tells the observers. */
public class InvalidationTracker {
    public Database database;
    /**
     * Atomic, so threads can use compareAndSet to claim a pending refresh exactly once.
     */
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /**
     * A LinkedHashMap, so iteration follows registration order; it has no locking of its own.
     */
    public final Map<Object, Observer> observerMap = new LinkedHashMap<>();
    public Statement cleanupStatement;
    public boolean initialized;

    /**
     * Only reports the flag; it performs no setup.
     */
    public boolean ensureInitialized() {
        return initialized;
    }

    public interface Observer {
        /**
         * Receives the integer ids of the tables that changed.
         */
        void onTablesInvalidated(Set<Integer> tables);
    }

    public interface Statement {
        int executeUpdate();
    }

    public abstract static class Database {
        /**
         * One lock per database instance, shared by everyone holding that instance.
         */
        public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

        public abstract SQLiteOpenHelper openHelper();

        public abstract Cursor query(QueryHolder query, Object signal);
    }
}
