package unnamed;

import com.DorvaLia.R;

/** The reward request's answer (/reward): a reward given is announced and the lists refresh; a refusal shows its message. */
public final class RewardCallback implements ParticipationListener {
    private final NStationManager manager;

    public RewardCallback(NStationManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
        if (isSuccess) {
            NStationManager.showResultDialog(manager, ((org.json.JSONObject) result).optString("msg", manager.context.getString(R.string.ns_participation_check)));
            return;
        }
        Object message = manager.errorMessages.get(result);
        manager.showNotice(message != null ? ((Number) message).intValue() : R.string.ns_try_again);
    }
}
