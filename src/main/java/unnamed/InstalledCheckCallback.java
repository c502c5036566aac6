package unnamed;

import com.DorvaLia.R;

/** The state of a campaign whose app is already installed (/state): it cannot be joined as a new install, or the refusal's message. */
public final class InstalledCheckCallback implements ParticipationListener {
    private final NStationManager manager;
    private final int campId;

    public InstalledCheckCallback(NStationManager manager, int campId) {
        this.manager = manager;
        this.campId = campId;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
        Object message = isSuccess ? null : manager.errorMessages.get(result);
        manager.showNotice(message != null ? ((Number) message).intValue() : R.string.ns_406);
    }
}
