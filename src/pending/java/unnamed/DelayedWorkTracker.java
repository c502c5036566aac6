/*
 * Pairs a work scheduler and a work executor with a map of pending work that starts empty. The
 * class creates its log tag once, when it is loaded.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    private static final String TAG = "DelayedWorkTracker";
    public static final int DEFAULT_FLAGS;
    public final WorkScheduler scheduler;
    public final WorkExecutor executor;
    public final HashMap pendingWork;

    static {
        DEFAULT_FLAGS = 0;
        // Runs once, at class load, before any instance exists.
        Logger2.createTag(TAG);
    }

    public DelayedWorkTracker(WorkScheduler scheduler, WorkExecutor executor) {
        this.pendingWork = new HashMap<>();
        this.scheduler = scheduler;
        this.executor = executor;
    }

}
