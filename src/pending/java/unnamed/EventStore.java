/*
 * Closeable store of transport events, keyed by transport context. It declares insert, load,
 * count, delete, update, event-time and lookup operations; implementations define their storage
 * and threading rules.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;

public interface EventStore extends Closeable {
    int count();

    void deleteEvents(Iterable<StoredEvent> iterable);

    long insertBatch(TransportContext transportContext);

    boolean hasEvent(TransportContextBuilder transportContext);

    void updateEventTime(long j, TransportContextBuilder transportContext);

    List getAll();

    PersistedEvent insertEvent(TransportContextBuilder transportContext, Event eventR);

    void updateEvents(Iterable<StoredEvent> iterable);

    Iterable loadEvents(TransportContextBuilder transportContext);
}
