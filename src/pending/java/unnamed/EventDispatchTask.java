/*
 * A Runnable that delivers one event to every listener holder in a copy-on-write set and skips
 * holders marked released. Before each delivery it adds the event type to the holder's flags,
 * unless the type is -1. It also sets iterationFinishedPending on the holder.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventDispatchTask implements Runnable {
    public final ListenerRegistry.Event event;
    public final int eventType;
    public final CopyOnWriteArraySet listeners;

    public EventDispatchTask(CopyOnWriteArraySet listeners, int eventType, ListenerRegistry.Event event) {
        this.listeners = listeners;
        this.eventType = eventType;
        this.event = event;
    }

    @Override
    public final void run() {
        // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed during
        // dispatch do not affect this loop.
        for(Object item: this.listeners) {
            ListenerRegistry.Holder holder = (ListenerRegistry.Holder)item;
            if(!holder.released) {
                int type = this.eventType;
                if(type != -1) {
                    holder.flags.add(type);
                }
                holder.iterationFinishedPending = true;
                Object listener = holder.listener;
                this.event.invoke(listener);
            }
        }
    }
}
