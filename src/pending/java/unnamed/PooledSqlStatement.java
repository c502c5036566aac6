/*
 * Callers take an instance from obtain, bind values by index, hand it to bindTo, and give it back
 * with release. close does nothing, so only release returns an instance to the pool. The pool is a
 * TreeMap from capacity to one instance, guarded by synchronizing on the map itself.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Records arguments by 1-based index and replays them onto another SupportSQLiteProgram. Instances are reused
 * through a static pool keyed by capacity.
 */
public final class PooledSqlStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
    public volatile String sql;
    // Bound type per index: 1 null, 2 long, 3 double, 4 string, 5 blob
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public final int capacity;
    /**
     * Sets how many indexes bindTo replays, from 1 to argCount. obtain sets it, and it can be
     * below capacity when a larger pooled instance is reused.
     */
    public int argCount;

    public static final TreeMap<Integer, PooledSqlStatement> pool =
            new TreeMap<Integer, PooledSqlStatement>();

    public PooledSqlStatement(int maxArgs) {
        capacity = maxArgs;
        // One extra slot lets 1-based indexes up to maxArgs fit, and slot 0 is never read.
        int count = maxArgs + 1;
        types = new int[count];
        longs = new long[count];
        doubles = new double[count];
        strings = new String[count];
        blobs = new byte[count][];
    }

    public static PooledSqlStatement obtain(int argCount, String sql) {
        PooledSqlStatement retval;
        final TreeMap<Integer, PooledSqlStatement> lock = pool;

        synchronized(lock) {
            // ceilingEntry picks the smallest pooled capacity of at least argCount. With
            // capacities 4 and 10 pooled, argCount 5 takes the instance of capacity 10 and removes
            // it from the pool.
            Map.Entry<Integer, PooledSqlStatement> entry = pool.ceilingEntry(argCount);
            if(entry != null) {
                pool.remove(entry.getKey());
                retval = entry.getValue();
                retval.sql = sql;
                retval.argCount = argCount;
                return retval;
            }
        }

        // Built outside the lock when no pooled instance is large enough, with capacity equal to
        // argCount.
        retval = new PooledSqlStatement(argCount);
        retval.sql = sql;
        retval.argCount = argCount;

        return retval;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.types[index] = 5;
        this.blobs[index] = value;
    }

    @Override
    public final void bindNull(int index) {
        this.types[index] = 1;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.types[index] = 3;
        this.doubles[index] = value;
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bindTo(SupportSQLiteProgram program) {
        int i = 1;

        for(int count = this.argCount; i <= count; ++i) {
            // An index whose type is 0, meaning never bound, matches no case and is left unbound
            // on the target.
            switch(this.types[i]) {
                case 1:
                    program.bindNull(i);
                    break;
                case 5:
                    program.bindBlob(i, this.blobs[i]);
                    break;
                case 2:
                    program.bindLong(i, this.longs[i]);
                    break;
                case 4:
                    program.bindString(i, this.strings[i]);
                    break;
                case 3:
                    program.bindDouble(i, this.doubles[i]);
                    break;
            }
        }

    }

    @Override
    public final void bindString(int index, String value) {
        this.types[index] = 4;
        this.strings[index] = value;
    }

    public final void release() {
        TreeMap<Integer, PooledSqlStatement> lock = pool;

        synchronized(lock) {
            // put replaces any pooled instance of the same capacity, so the map keeps at most one
            // instance per capacity.
            pool.put(this.capacity, this);
            if(pool.size() > 15) {
                // Trims the pool to 10 by dropping the largest capacities; for example, 16 entries
                // lose their 6 largest keys.
                int toRemove = pool.size() - 10;

                for(Iterator descIter = pool.descendingKeySet().iterator(); toRemove-- > 0; descIter.remove()) {
                    descIter.next();
                }
            }

        }
    }

    @Override
    public final void bindLong(int index, long value) {
        this.types[index] = 2;
        this.longs[index] = value;
    }
}
