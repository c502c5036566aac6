package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs the check-in message screen's injection as soon as the activity has a context. */
public final class CheckInMessageContextListener implements OnContextAvailableListener {
    public final CheckInMessageBase activity;

    public CheckInMessageContextListener(CheckInMessageBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
