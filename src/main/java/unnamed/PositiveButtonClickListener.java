package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.mitetix.nstation.model.CampInfo;

/** "Start the app" of a campaign whose app is installed: the app opens and the join is checked on return. */
public final class PositiveButtonClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final Intent launch;
    private final CampInfo campInfo;
    private final NStationManager manager;

    public PositiveButtonClickListener(Activity activity, Intent launch, CampInfo campInfo, NStationManager manager) {
        this.activity = activity;
        this.launch = launch;
        this.campInfo = campInfo;
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(launch);
        manager.requestParticipation(campInfo);
    }
}
