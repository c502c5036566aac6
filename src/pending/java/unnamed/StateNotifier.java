/*
 * Holds a connectivity state and a list of listeners waiting for it to change. setState rejects
 * null, ignores an unchanged state or any update after SHUTDOWN, and otherwise stores the new
 * state and runs every pending task once on its own executor.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class StateNotifier {
    public static final class PendingListener {
        public final TaskDispatcher task;
        public final Executor executor;

        public PendingListener(TaskDispatcher task, Executor executor) {
            this.task = task;
            this.executor = executor;
        }
    }

    public ArrayList<PendingListener> pendingListeners;
    public volatile ConnectivityState state;

    public final void setState(ConnectivityState newState) {
        Preconditions.checkNotNull(newState, "newState");
        // SHUTDOWN is final: once it is stored, no later state is accepted and no listener runs.
        if (this.state != newState && this.state != ConnectivityState.SHUTDOWN) {
            this.state = newState;
            if (!this.pendingListeners.isEmpty()) {
                ArrayList<PendingListener> listeners = this.pendingListeners;
                // The list is swapped for a fresh one before the tasks run, so each listener fires
                // for one change only and the next change starts from an empty list.
                this.pendingListeners = new ArrayList<>();
                Iterator<PendingListener> it = listeners.iterator();
                while (it.hasNext()) {
                    PendingListener pendingListener = it.next();
                    pendingListener.executor.execute(pendingListener.task);
                }
            }
        }
    }
}
