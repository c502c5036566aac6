package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A campaign's detail screen closes when its campaign is done ("action_detail_finish"). */
public final class DetailFinishReceiver extends BroadcastReceiver {
    private final Activity activity;

    public DetailFinishReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
