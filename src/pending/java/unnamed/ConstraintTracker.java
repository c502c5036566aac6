/*
 * Keeps one value of type T for a set of listeners, and a single lock guards both removeListener
 * and setValue. Subclasses read the current value and start or stop whatever feeds it. setValue
 * stores a changed value and posts a notification to the listeners registered at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker<T> {
    public static final int INITIAL_STATE;
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public T value;
    public final TaskScheduler taskExecutor;

    static {
        INITIAL_STATE = 0;
        Logger2.createTag("ConstraintTracker");
    }

    public ConstraintTracker(Context context, TaskScheduler taskExecutor) {
        this.lock = new Object();
        this.listeners = new LinkedHashSet<>();
        // The application context is kept instead of the passed context, so the tracker never
        // holds a shorter-lived one.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T readCurrentValue();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void removeListener(TrackerController controller) {
        synchronized (this.lock) {
            // Tracking stops only when a listener that was present is removed and the set becomes
            // empty; removing an absent listener changes nothing.
            if (this.listeners.remove(controller) && this.listeners.isEmpty()) {
                this.stopTracking();
            }
        }
    }

    public final void setValue(final T value) {
        synchronized (this.lock) {
            final T current = this.value;
            // The same reference or an equal object is skipped. A null current value counts as a
            // change unless the new value is also null.
            if (current != value) {
                if (current == null || !current.equals(value)) {
                    this.value = value;
                    // The copy lets the posted task iterate after the lock is released, even if
                    // listeners are added or removed in the meantime.
                    final ArrayList snapshot = new ArrayList<>(this.listeners);
                    // Listeners are notified on the executor with the value current at that time
                    ((WorkExecutor) this.taskExecutor).mainExecutor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            for (Callback6 listener : (ArrayList<Callback6>) snapshot) {
                                listener.onResult(ConstraintTracker.this.value);
                            }
                        }
                    });
                }
            }
        }
    }
}
