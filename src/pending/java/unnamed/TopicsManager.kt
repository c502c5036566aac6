/*
 * Subclasses TopicsManagerBase; both overrides, record and getTopics, always throw
 * RuntimeException, so neither ever completes normally.
 */
package unnamed

public class TopicsManager(client: TopicsClient) : TopicsManagerBase(client) {

    public override fun record(request: RecordRequest) {
        throw RuntimeException("Stub!")
    }

    override fun getTopics(request: GetTopicsRequest): GetTopicsResponse {
        ArrayList<Any>()
        throw RuntimeException("Stub!")
    }
}
