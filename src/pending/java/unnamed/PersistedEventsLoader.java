/*
 * Loads a batch of stored events from SQLite, first for the requested priority and then topping up
 * from the other priorities, and attaches each event's metadata. Metadata for all loaded ids is
 * read in one query, grouped by event id, and written back into the same list in place.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

public final class PersistedEventsLoader implements EventStore2.QueryCallback
{
    public final EventStore2 store;
    public final TransportContextBuilder transportContext;

    public PersistedEventsLoader(EventStore2 store, TransportContextBuilder transportContext)
    {
        this.store = store;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object db)
    {
        SQLiteDatabase database = (SQLiteDatabase) db;
        EventStore2 es = store;
        EventStoreConfig esc = es.config;

        // The requested priority fills the batch first; the loop below asks the other priorities
        // only for what is left.
        ArrayList ret = es.loadEvents(database, transportContext, esc.getLoadBatchSize());

        // Fill the remaining batch with events of the other priorities
        for (RequestPriority priority : RequestPriority.values())
        {
            if (priority != transportContext.priority)
            {
                // With a batch size of 200 and 150 events loaded, the next priority is asked for
                // 50; once the batch is full the loop stops.
                int diff = esc.getLoadBatchSize() - ret.size();
                if (diff <= 0)
                {
                    break;
                }
                ret.addAll(es.loadEvents(database, transportContext.withPriority(priority), diff));
            }
        }

        HashMap tmp = new HashMap();

        StringBuilder tmpStringBuilder = new StringBuilder();
        tmpStringBuilder.append("event_id IN (");
        int size = ret.size();
        // Commas go only between ids, so ids 4, 7 and 9 give event_id IN (4,7,9).
        for (int i = 0; i < size; i++)
        {
            tmpStringBuilder.append(((StoredEvent) ret.get(i)).id());

            if (i < ret.size() - 1)
            {
                tmpStringBuilder.append(',');
            }
        }

        tmpStringBuilder.append(')');

        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, tmpStringBuilder.toString(), null, null, null, null);

        try
        {
            while (cursor.moveToNext())
            {
                long eventId = cursor.getLong(0);
                // The long id is boxed to Long here and in the containsKey lookup below, so the
                // keys match.
                Set metadataSet = (Set) tmp.get(eventId);
                if (metadataSet == null)
                {
                    metadataSet = new HashSet();
                    tmp.put(eventId, metadataSet);
                }
                metadataSet.add(new EventStore2.EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        }
        finally
        {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }

        ListIterator storedEventIterator = ret.listIterator();

        while (storedEventIterator.hasNext())
        {
            StoredEvent event = (StoredEvent) storedEventIterator.next();

            // Events without metadata rows are kept as loaded.
            if (!tmp.containsKey(event.id()))
            {
                continue;
            }

            EventData.EventDataBuilder eventBuilder = event.event().toBuilder();

            for (Iterator it = ((Set) tmp.get(event.id())).iterator();
                 it.hasNext(); )
            {
                EventStore2.EventMetadata metadata = (EventStore2.EventMetadata) it.next();
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }

            PersistedEvent persistedEvent = new PersistedEvent(event.id(), event.transportContext(), eventBuilder.build());
            // set replaces the current element, so the list keeps its load order with enriched
            // events in place.
            storedEventIterator.set(persistedEvent);
        }

        return ret;
    }
}
