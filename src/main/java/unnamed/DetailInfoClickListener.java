/*
 * Click listener that opens the detail info screen through the status view's launcher, then logs a
 * sign-up analytics event.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.main.component.ProfileStatusView;
import com.norlanor.presenter.profileinput.DetailInfoActivity;

public final class DetailInfoClickListener implements View.OnClickListener {
    public final ProfileStatusView statusView;
    public final Context context;

    public DetailInfoClickListener(Context context, ProfileStatusView statusView) {
        this.statusView = statusView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The explicit intent is built from the stored context, and the event below is logged only
        // after the launch call returns without throwing.
        this.statusView.getDetailInfoLauncher().launch(new Intent(this.context, DetailInfoActivity.class));
        AnalyticsTracker.INSTANCE.logEvent("signup_complete_more_info");
    }
}
