/*
 * Backend contract that turns a request into a response and maps one EventData to another.
 */
package unnamed;

public interface TransportBackend {
    BackendResponse convert(BackendRequest backendRequest);

    EventData transform(EventData eventData);
}
