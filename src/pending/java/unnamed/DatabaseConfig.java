/*
 * Bundles what a database builder needs, such as context, file name, open-helper factory,
 * migrations, journal mode, executors and flags, into one object whose fields are fixed once
 * constructed.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final OpenHelperSupport.Factory openHelperFactory;
    public final List<DatabaseBase.Migration> migrations;
    public final DatabaseBase.MigrationContainer migrationContainer;
    public final boolean multiInstanceInvalidation;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final boolean allowMainThreadQueries;
    public final DatabaseBase.JournalMode journalMode;
    public final boolean requireMigration;
    public final List<Object> typeConverters;
    public final List<MigrationSpec> autoMigrationSpecs;

    /**
     * The migrations list is kept by reference, so later changes to the passed ArrayList are
     * visible through this field.
     */
    public DatabaseConfig(Context context, String name, OpenHelperSupport.Factory openHelperFactory,
                          DatabaseBase.MigrationContainer migrationContainer, ArrayList migrations,
                          boolean allowMainThreadQueries, DatabaseBase.JournalMode journalMode,
                          Executor queryExecutor, Executor transactionExecutor,
                          boolean multiInstanceInvalidation, boolean requireMigration) {
        this.openHelperFactory = openHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        // Type converters start as the shared immutable empty list, so adding to it throws
        // UnsupportedOperationException.
        this.typeConverters = Collections.EMPTY_LIST;
        // autoMigrationSpecs refers to that same empty list, cast through the raw List type to fit
        // its element type; both lists are therefore empty in every instance this constructor
        // builds.
        this.autoMigrationSpecs = (List<MigrationSpec>) (List) this.typeConverters;
    }
}
