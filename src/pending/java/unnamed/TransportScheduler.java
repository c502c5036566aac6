/*
 * Callback that receives a transport context, the event data and a failure for one event.
 */
package unnamed;

public interface TransportScheduler {
    void onEvent(TransportContextBuilder transportContextBuilder, EventData eventData, Failure failure);
}
