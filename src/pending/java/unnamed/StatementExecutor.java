/*
 * Base class for running one shared update or delete statement per entity. Each call acquires the
 * statement, lets the subclass bind an entity, executes it and sums the changed row counts, then
 * releases it in finally. Subclasses supply the SQL through createQuery and the binding through
 * bind.
 */
package unnamed;

import java.util.Iterator;

public abstract class StatementExecutor<T> extends SharedStatement {

    public final int handleMultiple(T[] entities) {
        SqliteStatement stmt = acquire();
        try {
            // Counts rows changed across all entities; an empty array returns 0.
            int total = 0;
            int value = entities.length;
            for (int i = 0; i < value; i++) {
                bind(stmt, entities[i]);
                total += stmt.executeUpdateDelete();
            }
            return total;
        } finally {
            // Runs even when bind or execute throws, so the statement is always handed back.
            release(stmt);
        }
    }

    public final int handleMultiple(Iterable<? extends T> entities) {
        SqliteStatement stmt = acquire();
        try {
            int total = 0;
            Iterator<? extends T> iterator = entities.iterator();
            while (iterator.hasNext()) {
                bind(stmt, iterator.next());
                total += stmt.executeUpdateDelete();
            }
            return total;
        } finally {
            release(stmt);
        }
    }

    public final int handle(T entity) {
        SqliteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }

    /**
     * Called once per entity, on the same acquired statement, right before each execution.
     */
    public abstract void bind(SqliteStatement stmt, T entity);

    @Override
    public abstract String createQuery();

    public StatementExecutor(Database database) {
        super(database);
    }
}
