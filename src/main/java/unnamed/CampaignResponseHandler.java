package unnamed;

/** After CampaignLoader: the offerwall asks for its campaigns. */
public final class CampaignResponseHandler implements Runnable {
    public final NStationFragment fragment;

    public CampaignResponseHandler(NStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestData();
    }
}
