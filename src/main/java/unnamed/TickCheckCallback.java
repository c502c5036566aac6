package unnamed;

import android.content.Intent;

/** One tick's participation check (/state): once the join is confirmed the checks stop and the lists refresh; until then the next tick asks again. */
public final class TickCheckCallback implements ParticipationListener {
    private final NStationManager manager;
    private final int campId;
    private final int campType;
    private final int campFlag;

    public TickCheckCallback(NStationManager manager, int campId, int campType, int campFlag) {
        this.manager = manager;
        this.campId = campId;
        this.campType = campType;
        this.campFlag = campFlag;
    }

    @Override
    public void onResult(Object result, boolean isSuccess) {
        if (!isSuccess || manager.timer == null) return;
        manager.timer.cancel();
        manager.timer = null;
        manager.context.sendBroadcast(new Intent().setAction("action_list_change"));
    }
}
