package unnamed;

import android.content.DialogInterface;

import com.mitetix.nstation.model.CampInfo;

/** "Install" of a campaign whose app is missing: the campaign is joined and its landing page leads to the install. */
public final class InstallClickListener implements DialogInterface.OnClickListener {
    private final CampInfo campInfo;
    private final NStationManager manager;

    public InstallClickListener(CampInfo campInfo, NStationManager manager) {
        this.campInfo = campInfo;
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.requestParticipation(campInfo);
    }
}
