package unnamed;

/** Hands a request's answer to the callback the request holds when it is sent. */
public final class RequestResponseListener implements ParticipationListener {
    public final CampaignRequest request;

    public RequestResponseListener(CampaignRequest request) {
        this.request = request;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
        ParticipationListener callback = request.callback;
        if (callback != null) callback.onResult(result, isSuccess);
    }
}
