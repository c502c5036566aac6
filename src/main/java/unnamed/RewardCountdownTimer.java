/*
 * Polls the campaign state during a six-second countdown. Each tick sends a state request for
 * campId and passes the id, type and flag to TickCheckCallback. On finish it cancels the manager's
 * timer and sets that field to null, so NStationManager.joinCampaign accepts joins again.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;

public final class RewardCountdownTimer extends CountDownTimer {
    public final NStationManager manager;
    public final int campId;
    public final int campType;
    public final int campFlag;

    public RewardCountdownTimer(NStationManager nStationManager, int campId, int campType, int campFlag) {
        // 6000 ms in total with a 1000 ms tick interval.
        super(6000L, 1000L);
        this.manager = nStationManager;
        this.campId = campId;
        this.campType = campType;
        this.campFlag = campFlag;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        NStationManager nStationManager = this.manager;
        SharedPreferences sharedPreferences = nStationManager.getPrefs();
        CampaignRequest campaignRequest = new CampaignRequest(sharedPreferences);
        int campId = this.campId;
        campaignRequest.requestState(campId, new TickCheckCallback(nStationManager, campId, this.campType, this.campFlag));
    }

    @Override
    public final void onFinish() {
        // Works on the manager's timer field rather than on this, so the manager must still hold a
        // timer when the countdown ends.
        NStationManager nStationManager = this.manager;
        CountDownTimer countDownTimer = nStationManager.timer;
        countDownTimer.cancel();
        nStationManager.timer = null;
    }
}
