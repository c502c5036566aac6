/*
 * Base event source that keeps a list of listeners without duplicates. It passes attach,
 * state-change and unbind events to each listener, together with the current state and the strict
 * flag. attach stores the new state before notifying. unbind notifies with the old state and then
 * clears it.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

public abstract class AbstractEventSource implements EventSource {
    public int listenerCount;
    public final ArrayList<EventSourceListener> listeners;
    public SourceState state;
    public final boolean strict;

    public AbstractEventSource(boolean strict) {
        this.strict = strict;
        this.listeners = new ArrayList(1);
    }

    @Override
    public final void addListener(EventSourceListener eventSourceListener) {
        Preconditions.checkNotNull(eventSourceListener);
        // Adding the same listener again is ignored, so it is notified once per event. A null
        // listener fails checkNotNull.
        if (!this.listeners.contains(eventSourceListener)) {
            this.listeners.add(eventSourceListener);
            // The loops run up to listenerCount rather than the list size, so the count has to
            // grow with every add.
            this.listenerCount++;
        }
    }

    public final void notifyStateChanged(int newState) {
        // Before attach, or after unbind, listeners receive a null state.
        SourceState sourceState = this.state;
        String label = ColorFormat.LABEL;
        for (int i = 0; i < this.listenerCount; i++) {
            EventSourceListener eventSourceListener = listeners.get(i);
            boolean strict = this.strict;
            eventSourceListener.onStateChanged(sourceState, strict, newState);
        }
    }

    public final void unbind() {
        SourceState sourceState = this.state;
        String label = ColorFormat.LABEL;
        for (int i = 0; i < this.listenerCount; i++) {
            EventSourceListener eventSourceListener = listeners.get(i);
            boolean strict = this.strict;
            eventSourceListener.onUnbound(sourceState, strict);
        }
        // The state is cleared only after the loop, so listeners still see the state being
        // unbound.
        this.state = null;
    }

    public final void dispatchPending(SourceState sourceState) {
        // Only touches each registered listener; none of them is notified here.
        for (int i = 0; i < this.listenerCount; i++) {
            listeners.get(i);
        }
    }

    public final void attach(SourceState sourceState) {
        // The state is stored first, so the field already holds the new value while listeners run.
        this.state = sourceState;
        for (int i = 0; i < this.listenerCount; i++) {
            EventSourceListener eventSourceListener = listeners.get(i);
            boolean strict = this.strict;
            eventSourceListener.onAttached(sourceState, strict);
        }
    }
}
