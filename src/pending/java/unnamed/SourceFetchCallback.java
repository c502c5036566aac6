/*
 * Fetch callback bound to one request. Both methods act only while the owner's current callback is
 * that same instance, so results from a cleared or replaced request are dropped. Failures go to
 * the dispatcher. Data either goes straight to the dispatcher or is parked in pendingData while
 * the dispatcher switches to the source service.
 */
package unnamed;

public final class SourceFetchCallback implements DataFetcher.DataCallback<Object> {
    public final FetchOwner owner;
    public final LoadSession.Callback request;

    public SourceFetchCallback(FetchOwner fetchOwner, LoadSession.Callback callback) {
        this.owner = fetchOwner;
        this.request = callback;
    }

    @Override
    public final void onLoadFailed(Exception e) {
        LoadSession.Callback currentCallback = this.owner.current;
        LoadSession.Callback requestCallback = this.request;
        if (currentCallback != null && currentCallback == requestCallback) {
            FetchOwner fetchOwner = this.owner;
            fetchOwner.dispatcher.notifyFailure(fetchOwner.cacheKey, e, requestCallback.fetcher, requestCallback.fetcher.getDataClass());
        }
    }

    @Override
    public final void onDataReady(Object data) {
        LoadSession.Callback currentCallback = this.owner.current;
        LoadSession.Callback requestCallback = this.request;
        if (currentCallback != null && currentCallback == requestCallback) {
            FetchOwner fetchOwner = this.owner;
            FetchPolicy policy = fetchOwner.engine.policy;
            // The park-and-switch path needs non-null data whose class the engine policy allows.
            if (data != null && policy.allows(requestCallback.fetcher.getDataClass())) {
                // The data is stored before transitionTo so that it is in place when the
                // transition runs.
                fetchOwner.pendingData = data;
                fetchOwner.dispatcher.transitionTo(RequestDispatcher.Event.SWITCH_TO_SOURCE_SERVICE);
            } else {
                // Null data, or data of a class the policy rejects, is reported as success
                // directly.
                fetchOwner.dispatcher.notifySuccess(requestCallback.key, data, requestCallback.fetcher, requestCallback.fetcher.getDataClass(), fetchOwner.cacheKey);
            }
        }
    }
}
