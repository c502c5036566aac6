package unnamed;

/** The partner's answer to an agent join (/agent/join); nothing follows from it. */
public final class web2appCallback implements ParticipationListener {
    private final NStationManager manager;

    public web2appCallback(NStationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
    }
}
