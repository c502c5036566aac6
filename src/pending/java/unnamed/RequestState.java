/*
 * Mutable holder that pairs a chunk loadable request with a completion flag, which is false by
 * default.
 */
package unnamed;

public final class RequestState {

    public BaseChunkLoadable request;

    public boolean completed;
}
