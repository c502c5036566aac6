/*
 * Holds one command's context and start id, and at construction builds a WorkConstraintsTracker
 * from the dispatcher's constraint trackers.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCmdHandler {
    public static final int DEFAULT_VALUE;
    public final Context context;
    public final int startId;
    public final WorkConstraintsTracker constraintsTracker;

    static {
        DEFAULT_VALUE = 0;
        Logger2.createTag("ConstraintsCmdHandler");
    }

    public ConstraintsCmdHandler(Context context, int startId, CommandDispatcher dispatcher) {
        this.context = context;
        this.startId = startId;
        // The dispatcher must be non-null. Only its trackers are used, and the dispatcher itself
        // is not kept.
        ConstraintTrackers trackers = dispatcher.trackers;
        this.constraintsTracker = new WorkConstraintsTracker(context, trackers, null);
    }
}
