package unnamed;

/**
 * Single-method callback, so it can be given as a lambda.
 */
public interface ActionCallback3 {
    void onEvent(TransportContextBuilder transportContextBuilder, EventData eventData, Failure failure);
}
